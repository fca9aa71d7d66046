package fv0;

/** Stand-in: kotlin.jvm.internal.StringCompanionObject under a minified name. */
public final class p0_2 {
    public static final p0_2 a = new p0_2();

    private p0_2() {
    }
}
