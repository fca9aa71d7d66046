/*
 * Holds the one callback that a transfer's items and signals go to, fixed at construction.
 */
package app.lens2;

/** A transfer's state: the callback that its items and signals go to. */
public class TransferState {
    public final TransferCallback callback;

    public TransferState(TransferCallback callback) {
        this.callback = callback;
    }
}
