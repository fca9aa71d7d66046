/*
 * Identifies one media session by its operation and its number.
 */
package app.lens2;

/** One session of a media operation, numbered in the order the sessions were opened. */
public final class MediaTransaction {
    public final MediaOperation operation;
    public final int number;

    public MediaTransaction(MediaOperation operation, int number) {
        this.operation = operation;
        this.number = number;
    }

    @Override
    public String toString() {
        // Prints as operation#number, such as RECORD#2, which MediaLogger embeds in its tag.
        return operation + "#" + number;
    }
}
