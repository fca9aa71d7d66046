package fv0;

/** Stand-in: kotlin.jvm.internal.Ref.LongRef under a minified name. */
public final class j0_2 {
    public long a;
}
