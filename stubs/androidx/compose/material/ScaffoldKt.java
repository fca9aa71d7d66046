/*
 * Only the content runs, with zero padding; Material's Scaffold also composes the bars, button and
 * drawer, and pads the content around the bars.
 */
package androidx.compose.material;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Stand-in: Compose Material's Scaffold (Compose is not served): its content runs with no insets; bars are not drawn. */
public final class ScaffoldKt {
    private ScaffoldKt() {
    }

    public static void Scaffold(Object modifier, Object scaffoldState, Object topBar, Object bottomBar, Object snackbarHost,
            Object floatingActionButton, int floatingActionButtonPosition, boolean isFloatingActionButtonDocked, Object drawerContent,
            boolean drawerGesturesEnabled, Object drawerShape, float drawerElevation, long drawerBackgroundColor, long drawerContentColor,
            long drawerScrimColor, long backgroundColor, long contentColor, Function3<? super PaddingValues, ? super Composer, ? super Integer, Unit> content,
            Composer composer, int changed, int changed1, int mask) {
        content.invoke(new PaddingValues(0, 0, 0, 0), composer, 0);
    }
}
