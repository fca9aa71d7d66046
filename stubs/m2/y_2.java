package m2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in: Compose's LayoutKt under a minified name; c is materializerOf, whose update does nothing
 * here; a is Layout: its node is emitted and its content runs into it (nothing is measured).
 */
public final class y_2 {
    private y_2() {
    }

    public static p1.a_2 c(androidx.compose.ui.e_2 modifier) {
        // The modifier is ignored; Compose's materializerOf materializes it onto the node.
        return new p1.a_2((Function3<Object, Object, Object, Unit>) (updater, composer, changed) -> Unit.INSTANCE);
    }

    public static void a(androidx.compose.ui.Modifier modifier, p1.a_2 content, androidx.compose.ui.layout.MeasurePolicy measurePolicy,
                         Object composer, int changed, int defaults) {
        androidx.compose.ui.node.EmittedNode.emit("Layout", modifier, null).runContent(() -> content.invoke(composer, 0));
    }
}
