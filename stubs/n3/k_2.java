package n3;

/** Stand-in: ConstraintLayout-Compose's horizontal anchorable (top, bottom) under a minified name: the anchor it is linked to. */
public final class k_2 {
    public l_2.b_2 link;
    public float margin;
    public float goneMargin;
}
