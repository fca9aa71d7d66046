/*
 * Immutable record of kind, flags and an untyped owner for a LazyValue; the class adds no methods
 * of its own.
 */
package app.lens2;

/** Makes one of a lens recording configuration's values (kind: 0 clock metadata, 1 frame-rate throttle, 2 frame matrix, 3 frame size, 4 inputs). */
public final class ComponentProvider3 implements LazyValue {
    public final int kind;
    public final int flags;
    public final Object owner;

    public ComponentProvider3(int kind, int flags, Object owner) {
        this.kind = kind;
        this.flags = flags;
        this.owner = owner;
    }
}
