/*
 * Pairs a post id with its question count, both held as strings. The constructor requires both
 * values, and the setters can replace either one afterwards.
 */
package sharechat.library.cvo;

public final class QuestionCountEntity {

    private String postId;

    private String questionCount;

    public QuestionCountEntity(String postId, String questionCount) {
        this.postId = postId;
        this.questionCount = questionCount;
    }

    public final String getPostId() {
        return this.postId;
    }

    public final String getQuestionCount() {
        return this.questionCount;
    }

    public final void setPostId(String str) {
        this.postId = str;
    }

    public final void setQuestionCount(String str) {
        this.questionCount = str;
    }
}
