/*
 * Runs the given Callable synchronously in the constructor and keeps either its result in value or
 * its exception in error, never both. Disposal is a volatile flag that d sets and s reports.
 */
package app.lens2;

import java.util.concurrent.Callable;

/**
 * A lens task, run at once when it is made from a call (kind 0): it keeps the call's result or error.
 * A subscription is one too (made without a call); d ends it.
 */
public class Disposable extends FlagCombiner implements gd_2 {
    public final int kind;
    public Object value;
    public Throwable error;
    /**
     * Volatile, so a d on one thread is seen by s on another.
     */
    private volatile boolean disposed;

    public Disposable(Object call, int kind) {
        super("lens-task", 0);
        this.kind = kind;
        if (call != null) {
            try {
                // The cast sits inside the try, so a call that is not a Callable ends up stored in
                // error as a ClassCastException.
                value = ((Callable<?>) call).call();
            } catch (Exception e) {
                error = e;
            }
        }
    }

    @Override
    public void d() {
        disposed = true;
    }

    @Override
    public boolean s() {
        return disposed;
    }
}
