/*
 * Holds the initializer and UNSET, a fresh object that equals no other by identity, so it can
 * serve as a marker even where null is a real value.
 */
package app.lens2;

/** A value made once, under a lock, by its initializer. */
public final class SynchronizedLazy implements LazyValue {
    public static final Object UNSET = new Object();
    public final LazyValue initializer;

    public SynchronizedLazy(LazyValue initializer) {
        this.initializer = initializer;
    }
}
