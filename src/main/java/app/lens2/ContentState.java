/*
 * released is volatile, so a release set on one thread is seen by readers on others.
 */
package app.lens2;

/** A content state given to a stream's subscriber; released when the subscriber goes. */
public final class ContentState {
    public volatile boolean released;
}
