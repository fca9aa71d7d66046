package n0;

/**
 * Stand-in: Compose's ImageKt under a minified name; a is Image: its node is emitted with the
 * content description; nothing is drawn.
 */
public final class s0_2 {
    private s0_2() {
    }

    public static void a(Object painter, String contentDescription, androidx.compose.ui.Modifier modifier, Object alignment,
                         Object contentScale, float alpha, Object colorFilter, Object composer, int changed, int defaults) {
        // Compose's Image paints with alignment, contentScale, alpha and colorFilter; unused here.
        androidx.compose.ui.node.EmittedNode.emit("Image", modifier, contentDescription);
    }
}
