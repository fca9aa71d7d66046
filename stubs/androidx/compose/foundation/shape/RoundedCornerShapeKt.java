package androidx.compose.foundation.shape;

/** Stand-in: Compose's rounded shape (Compose is not served); it keeps its corner radii (dp). */
public final class RoundedCornerShapeKt {
    private RoundedCornerShapeKt() {
    }

    /**
     * Nested here and holding plain dp floats; Compose's RoundedCornerShape is a top-level shape
     * whose corners are CornerSize values.
     */
    public static final class RoundedCornerShape {
        public final float topStart;
        public final float topEnd;
        public final float bottomEnd;
        public final float bottomStart;

        RoundedCornerShape(float topStart, float topEnd, float bottomEnd, float bottomStart) {
            this.topStart = topStart;
            this.topEnd = topEnd;
            this.bottomEnd = bottomEnd;
            this.bottomStart = bottomStart;
        }
    }

    /** The four radii; [mask] marks those left at their default, 0. */
    public static RoundedCornerShape RoundedCornerShape(float topStart, float topEnd, float bottomEnd, float bottomStart, int mask) {
        return new RoundedCornerShape((mask & 1) != 0 ? 0 : topStart, (mask & 2) != 0 ? 0 : topEnd,
                (mask & 4) != 0 ? 0 : bottomEnd, (mask & 8) != 0 ? 0 : bottomStart);
    }
}
