/*
 * run always casts owner to SupplierPair and passes value to its callback, whatever kind is. Any
 * other owner type throws ClassCastException.
 */
package app.camera2;

import app.lens2.SupplierPair;

/** Camera and lens tasks run on a handler (kind 6: hands the value to the supplier pair's callback). */
public final class DispatchTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object value;

    public DispatchTask(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        ((SupplierPair) owner).callback.accept(value);
    }
}
