/*
 * Holds two suppliers fixed at construction. callback, callbackHandler and dispatched are plain
 * mutable fields set afterwards.
 */
package app.lens2;

import android.os.Handler;

/** Two suppliers handed on together. */
public final class SupplierPair {
    public final Object first;
    public final Object second;
    /** Where dispatched values go, and the handler they are handed over on. */
    public Consumer callback;
    public Handler callbackHandler;
    public boolean dispatched;

    public SupplierPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
