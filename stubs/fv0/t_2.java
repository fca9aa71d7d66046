package fv0;

/** Stand-in: kotlin.jvm.internal.Lambda under a minified name. */
public abstract class t_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public t_2(int arity) {
        super(arity);
    }
}
