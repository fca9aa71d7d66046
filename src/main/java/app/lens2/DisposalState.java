/*
 * DISPOSED is a terminal marker in an AtomicReference: once stored it is never replaced, and any
 * handle that arrives afterwards is disposed on the spot.
 */
package app.lens2;

import java.util.concurrent.atomic.AtomicReference;

/** The disposed marker, and disposing what a reference holds. */
public enum DisposalState implements DisposableHandle {
    DISPOSED;

    /** Marks the reference disposed and disposes what it held; false if it was disposed already. */
    public static boolean dispose(AtomicReference field) {
        // A plain read first lets an already disposed reference skip the atomic swap.
        Object current = field.get();
        if (current != DISPOSED) {
            // getAndSet lets only one of several racing callers see the old handle, so that handle
            // is disposed exactly once.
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

    /** Puts handle in the reference, disposing what it held; if the reference is disposed, disposes handle instead. */
    public static boolean set(AtomicReference field, DisposableHandle handle) {
        while (true) {
            Object current = field.get();
            if (current == DISPOSED) {
                if (handle != null) handle.dispose();
                return false;
            }
            // The compare fails if another thread changed the reference meanwhile, and the loop
            // rereads and retries. Replacing A with B disposes A and keeps B; a null handle
            // empties the slot.
            if (field.compareAndSet(current, handle)) {
                if (current != null) ((DisposableHandle) current).dispose();
                return true;
            }
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
