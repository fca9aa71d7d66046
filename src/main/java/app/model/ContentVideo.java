/*
 * Holds one immutable post id; the no-argument constructor gives an empty id rather than null.
 */
package app.model;

/** A video of the content catalogue that the preview screen opens the camera with. */
public final class ContentVideo {
    private final String postId;

    public ContentVideo() {
        this("");
    }

    public ContentVideo(String postId) {
        this.postId = postId;
    }

    public String getPostId() {
        return postId;
    }
}
