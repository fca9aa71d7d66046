package m2;

/** Stand-in: Compose's MeasurePolicy under a minified name: the box's alignment, which nothing measures. */
public final class j0_2 {
    public final u1.b_2 alignment;

    public j0_2(u1.b_2 alignment) {
        this.alignment = alignment;
    }
}
