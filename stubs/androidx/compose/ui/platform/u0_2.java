package androidx.compose.ui.platform;

import compose.runtime.a4_2;
import compose.runtime.n0_2;

/** Stand-in: Compose UI's AndroidCompositionLocals under a minified name; d_4 is LocalLifecycleOwner. */
public final class u0_2 {
    public static final a4_2 d_4 = n0_2.c(() -> {
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
    });

    private u0_2() {
    }
}
