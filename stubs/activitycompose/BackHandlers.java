// Stand-in: activity-compose's BackHandler under a renamed name (Compose is not served): while the
// activity's content is set (compose.ActivityComposeKt), [onBack] takes the activity's back press.
package activitycompose;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import compose.ActivityComposeKt;
import compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public final class BackHandlers {
    private BackHandlers() {
    }

    /** BackHandler$default(enabled, onBack, composer, changed, mask): bit 1 of [mask] leaves it enabled. */
    @SuppressWarnings("rawtypes")
    public static void register(int changed, int mask, Composer composer, Function0 onBack, boolean enabled) {
        ComponentActivity activity = ActivityComposeKt.composing;
        // Each call adds a callback that stays for the activity's lifecycle, whereas BackHandler
        // removes its own on leaving composition.
        if (activity == null) return;
        activity.getOnBackPressedDispatcher().addCallback(activity, new OnBackPressedCallback((mask & 1) != 0 || enabled) {
            @Override
            public void handleOnBackPressed() {
                onBack.invoke();
            }
        });
    }
}
