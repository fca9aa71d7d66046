package r0;

/** Stand-in: Compose's BoxKt under a minified name; c is rememberBoxMeasurePolicy (nothing is measured here). */
public final class k_2 {
    private k_2() {
    }

    /**
     * Here propagateMinConstraints is ignored and nothing is remembered, unlike Compose.
     */
    public static m2.j0_2 c(u1.b_2 alignment, boolean propagateMinConstraints, Object composer) {
        return new m2.j0_2(alignment);
    }
}
