/*
 * Builds the tag once from the name and the transaction: for example, recorder with RECORD#3 gives
 * recorder[RECORD#3].
 */
package app.lens2;

/** Names a recorder part within a media session: the tag its messages carry. */
public final class MediaLogger {
    public final String tag;
    public final MediaTransaction transaction;

    public MediaLogger(String name, MediaTransaction transaction) {
        this.transaction = transaction;
        this.tag = name + "[" + transaction + "]";
    }
}
