/*
 * Two entry points: one for each item, one for each signal.
 */
package app.lens2;

/** Receives a transfer's items and signals. */
public interface TransferCallback {
    void onItem(TransferItem item);

    void onSignal(TransferSignal signal);
}
