/*
 * Disposes null-tolerantly: a null handle is skipped instead of throwing NullPointerException.
 */
package app.lens2;

/** Dispose helpers: a disposes what it is given, if anything. */
public final class k64 {
    private k64() {
    }

    public static void a(gd_2 disposable) {
        if (disposable != null) {
            disposable.d();
        }
    }
}
