package androidx.compose.foundation.layout;

/** Stand-in: Compose's padding values (Compose is not served); the insets a scaffold gives its content (dp). */
public final class PaddingValues {
    /**
     * Plain fields here; Compose's PaddingValues is an interface read through calculateTopPadding
     * and similar methods.
     */
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingValues(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
