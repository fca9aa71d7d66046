package so;

/** Stand-in: Compose's RecomposeScopeImplKt under a minified name; p is updateChangedFlags. */
public final class y_2 {
    private y_2() {
    }

    /**
     * Returns the flags unchanged, unlike Compose's updateChangedFlags, which remaps the changed
     * bits.
     */
    public static int p(int flags) {
        return flags;
    }
}
