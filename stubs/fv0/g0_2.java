package fv0;

/** Stand-in: kotlin.jvm.internal.Ref.BooleanRef under a minified name. */
public final class g0_2 {
    public boolean a;
}
