package i1;

/** Stand-in: Compose's Applier under a minified name; there are no nodes to apply to. */
public final class d_2 {
    public static final d_2 INSTANCE = new d_2();

    private d_2() {
    }
}
