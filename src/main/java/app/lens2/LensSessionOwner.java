/*
 * Keeps a reference to the shared session holder, set once at construction.
 */
package app.lens2;

/** Owns the holder of the current lens session. */
public final class LensSessionOwner {
    public final LensSessionHolder holder;

    public LensSessionOwner(LensSessionHolder holder) {
        this.holder = holder;
    }
}
