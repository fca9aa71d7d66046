/*
 * Listener that hands its stored value to each received TransferState's callback, as an item for
 * type 0 and as a signal for every other type; the type decides the cast.
 */
package app.lens2;

public final class ConsumerAdapter3 implements ResultListener2 {
    public final int type;

    public final Object value;

    public ConsumerAdapter3(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final void onChanged(TransferState state) {
        switch (this.type) {
            case 0:
                state.callback.onItem((TransferItem) this.value);
                return;
            default:
                state.callback.onSignal((TransferSignal) this.value);
        }
    }
}
