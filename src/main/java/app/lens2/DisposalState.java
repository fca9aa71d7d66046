package app.lens2;

import java.util.concurrent.atomic.AtomicReference;

/** The disposed marker, and disposing what a reference holds. */
public enum DisposalState implements DisposableHandle {
    DISPOSED;

    /** Marks the reference disposed and disposes what it held; false if it was disposed already. */
    public static boolean dispose(AtomicReference field) {
        Object current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    ((DisposableHandle) current).dispose();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
