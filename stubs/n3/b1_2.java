package n3;

/** Stand-in: ConstraintLayout-Compose's vertical linkTo under a minified name; mask bit 2 defaults the margin, bit 4 the gone margin. */
public final class b1_2 {
    private b1_2() {
    }

    public static void a(a0_2 anchorable, l_2.c_2 anchor, float margin, float goneMargin, int mask) {
        anchorable.link = anchor;
        anchorable.margin = (mask & 2) != 0 ? 0f : margin;
        anchorable.goneMargin = (mask & 4) != 0 ? 0f : goneMargin;
    }
}
