package b2;

import androidx.compose.ui.graphics.drawscope.DrawScope;

/** Stand-in: Compose's DrawScope defaults under a minified name; m is drawRect (mask bit 2 defaults the top-left, bit 4 the size to the scope's). */
public final class e_2 {
    private e_2() {
    }

    public static void m(DrawScope scope, long color, long topLeft, long size, float alpha, Object style, int mask) {
        // Alpha and style are dropped here, so the rect always draws opaque and filled, while
        // Compose's drawRect applies them.
        scope.drawRect(color, (mask & 2) != 0 ? 0L : topLeft, (mask & 4) != 0 ? scope.c() : size);
    }
}
