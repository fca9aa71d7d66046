/*
 * get and invoke default to each other, so an implementer must override at least one, or a call
 * recurses until the stack overflows; value simply calls get.
 */
package app.lens2;

import kotlin.jvm.functions.Function0;

/** Supplies a value; implementers override get or invoke, and each hands on to the other. */
public interface AssetLoader extends Function0<Object> {
    default Object get() {
        return invoke();
    }

    /** The value supplied. */
    default Object value() {
        return get();
    }

    @Override
    default Object invoke() {
        return get();
    }
}
