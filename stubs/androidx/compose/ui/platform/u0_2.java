package androidx.compose.ui.platform;

import compose.runtime.a4_2;
import compose.runtime.n0_2;

/**
 * Stand-in: Compose UI's AndroidCompositionLocals under a minified name; d_4 is LocalLifecycleOwner,
 * a_7 LocalConfiguration, b_5 LocalContext.
 */
public final class u0_2 {
    public static final a4_2<android.content.res.Configuration> a_7 = n0_2.c(() -> {
        throw new IllegalStateException("CompositionLocal LocalConfiguration not present");
    });
    public static final a4_2<android.content.Context> b_5 = n0_2.c(() -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });
    public static final a4_2<androidx.lifecycle.z_2> d_4 = n0_2.c(() -> {
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
    });

    private u0_2() {
    }
}
