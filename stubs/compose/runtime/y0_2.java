package compose.runtime;

/** Stand-in: Compose's DisposableEffectScope under a minified name. */
public final class y0_2 {
    public static final y0_2 INSTANCE = new y0_2();

    private y0_2() {
    }
}
