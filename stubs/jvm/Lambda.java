package jvm;

/** Stand-in: kotlin.jvm.internal.Lambda under a renamed name. */
public abstract class Lambda<R> extends jvminternal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
