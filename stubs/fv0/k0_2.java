package fv0;

/** Stand-in: kotlin.jvm.internal.Ref.ObjectRef under a minified name. */
public final class k0_2<T> {
    public T a;
}
