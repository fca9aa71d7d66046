/*
 * fromCloseable wraps a Closeable in a new ClosingHandle on every call.
 */
package app.lens2;

import java.io.Closeable;

/** Disposables made from other things. */
public final class Helpers {
    private Helpers() {
    }

    public static ClosingHandle fromCloseable(Closeable closeable) {
        return new ClosingHandle(closeable);
    }
}
