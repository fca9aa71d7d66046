/*
 * Disposable wrapper for a Closeable: compareAndSet on the flag lets exactly one dispose call
 * close it, and later calls do nothing.
 */
package app.lens2;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Disposing it closes the closeable, once. */
public final class ClosingHandle implements DisposableHandle {
    private final Closeable closeable;
    private final AtomicBoolean disposed = new AtomicBoolean();

    public ClosingHandle(Closeable closeable) {
        this.closeable = closeable;
    }

    @Override
    public void dispose() {
        // The flag is set before close runs, so isDisposed is true even if close fails; an
        // IOException is swallowed, but an unchecked exception from close still propagates.
        if (disposed.compareAndSet(false, true)) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // A failed close leaves nothing further to cancel.
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed.get();
    }
}
