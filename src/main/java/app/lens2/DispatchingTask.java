/*
 * Each invoke casts the owner to OutputsProvider4 and reads the outputs field of the engine it
 * returns at that moment; nothing is cached between calls.
 */
package app.lens2;

import kotlin.jvm.functions.Function0;

/** Lens library suppliers (kind 23: the output stream of the owner's engine). */
public final class DispatchingTask implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public DispatchingTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ((OutputsProvider4) owner).getEngine().outputs;
    }
}
