/*
 * Base stream with two factories: c0 wraps a value in a Callable-backed stream, and s0 pairs this
 * stream with a mapper without subscribing.
 */
package app.lens2;

/** The stream type under another name. */
public abstract class fl3 extends Observable {
    public fl3(Object context) {
        super(context);
    }

    /** The stream of the one value. */
    public static fl3 c0(Object value) {
        // The value is captured once, so every subscriber receives the same object.
        return new WrappingObservable(() -> value, 0);
    }

    /** The stream that each value switches to through the mapper. */
    public r23 s0(Object mapper) {
        return new r23(this, mapper);
    }
}
