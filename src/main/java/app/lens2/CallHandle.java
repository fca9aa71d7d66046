/*
 * Disposable holding a value in an AtomicReference; null marks it disposed, so it must start with
 * a non-null value to be live.
 */
package app.lens2;

import java.util.concurrent.atomic.AtomicReference;

/** Holds a value until disposed; disposing hands the value, once, to accept. */
public abstract class CallHandle extends AtomicReference<Object> implements gd_2 {
    public CallHandle(Object value) {
        super(value);
    }

    public abstract void accept(Object value);

    public boolean isDisposed() {
        return get() == null;
    }

    @Override
    public void d() {
        // getAndSet makes disposal atomic: among concurrent d() calls only one sees the value, so
        // accept runs at most once.
        Object value = getAndSet(null);
        if (value != null) {
            accept(value);
        }
    }

    @Override
    public boolean s() {
        return isDisposed();
    }
}
