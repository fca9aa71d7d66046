package n3;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.constraintlayout.compose.Measurer;

/** Stand-in: ConstraintLayout-Compose's designInfoProvider semantics under a minified name: the measurer is set as the property. */
public final class a1_2 {
    private a1_2() {
    }

    public static void a(SemanticsPropertyReceiver semantics, Measurer measurer) {
        semantics.getProperties().put("DesignInfoProvider", measurer);
    }
}
