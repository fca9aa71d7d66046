/*
 * Immutable holder of two untyped values; the fields are final, but the objects are not copied.
 */
package app.lens2;

/** A pair of values. */
public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
