package y0;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/** Stand-in: Compose's RoundedCornerShapeKt under a minified name; b is RoundedCornerShape with one radius (dp) for all corners. */
public final class i_2 {
    private i_2() {
    }

    public static RoundedCornerShapeKt.RoundedCornerShape b(float radius) {
        return RoundedCornerShapeKt.RoundedCornerShape(radius, radius, radius, radius, 0);
    }
}
