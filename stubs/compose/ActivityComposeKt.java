// Stand-in: activity-compose's setContent under a renamed package (Compose is not served): the
// content runs once, as plain calls, over a composer whose effects run in the activity's scope.
package compose;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

public final class ActivityComposeKt {
    private ActivityComposeKt() {
    }

    /** The activity whose content is being set, for what the content registers with it (back handling). */
    public static ComponentActivity composing;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void setContent(ComponentActivity activity, Function2 content) {
        composing = activity;
        try {
            // Unlike activity-compose, no view is set and content runs once, never recomposed.
            content.invoke(new ComposerImpl(LifecycleOwnerKt.getLifecycleScope(activity)), 0);
        } finally {
            composing = null;
        }
    }
}
