/*
 * A Function0 that builds a new value each time it is invoked, from the owner it was given.
 */
package app.lens2;

import kotlin.jvm.functions.Function0;

/** Lazy initializers of the lens library (kind 2: the lens engine over the owner's configuration). */
public final class LazyInitializer implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public LazyInitializer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Always builds a new LensEngine, whatever kind is. The owner must be a LazyOutputs2, or
        // the cast throws ClassCastException.
        return new LensEngine(((LazyOutputs2) owner).config);
    }
}
