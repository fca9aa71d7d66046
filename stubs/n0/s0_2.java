package n0;

/** Stand-in: Compose's ImageKt under a minified name; a is Image, which draws nothing here. */
public final class s0_2 {
    private s0_2() {
    }

    public static void a(Object painter, String contentDescription, androidx.compose.ui.e_2 modifier, Object alignment,
                         Object contentScale, float alpha, Object colorFilter, Object composer, int changed, int defaults) {
    }
}
