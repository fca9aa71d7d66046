/*
 * Adds the fusion handshake to SimpleQueue: ask for a mode and receive the one granted.
 */
package app.lens2;

/** A queue a subscriber may poll itself; indexOf asks for a fusion mode and answers the one granted. */
public interface FusableQueue extends SimpleQueue {
    int indexOf(int mode);
}
