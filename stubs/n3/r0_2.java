package n3;

/** Stand-in: ConstraintLayout-Compose's horizontal linkTo under a minified name; mask bit 2 defaults the margin (the gone margin is always its default). */
public final class r0_2 {
    private r0_2() {
    }

    public static void a(k_2 anchorable, l_2.b_2 anchor, float margin, int mask) {
        anchorable.link = anchor;
        anchorable.margin = (mask & 2) != 0 ? 0f : margin;
        // The gone margin is always 0 here, unlike ConstraintLayout's linkTo, which takes it as an
        // argument.
        anchorable.goneMargin = 0f;
    }
}
