package n3;

/** Stand-in: ConstraintLayout-Compose's vertical anchorable (start, end) under a minified name: the anchor it is linked to. */
public final class a0_2 {
    public l_2.c_2 link;
    public float margin;
    public float goneMargin;
}
