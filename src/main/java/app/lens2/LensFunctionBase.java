/*
 * Subclasses pass their arity to Kotlin's Lambda, which reports it as the function's number of
 * parameters.
 */
package app.lens2;

import kotlin.jvm.internal.Lambda;

/** Base of the lens library's function objects (a Kotlin lambda of the given arity). */
public abstract class LensFunctionBase extends Lambda<Object> {
    public LensFunctionBase(int arity) {
        super(arity);
    }
}
