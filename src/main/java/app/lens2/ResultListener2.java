/*
 * A single-method listener, called with each new transfer state.
 */
package app.lens2;

/** Told each change of a transfer's state. */
public interface ResultListener2 {
    void onChanged(TransferState state);
}
