/*
 * Runs the screen's dependency injection the first time a context becomes available, which happens
 * before the screen's onCreate.
 */
package app.react.bridge;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import moj.library.react.core.Hilt_RnActivity;
import moj.library.react.core.RnActivity;
import moj.library.react.core.RnActivity_GeneratedInjector;

/** Injects the React screen once its context is available, before its onCreate runs. */
public final class ContextListener implements OnContextAvailableListener {
    private final Hilt_RnActivity activity;

    public ContextListener(Hilt_RnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The shared injected flag makes injection happen once: later context callbacks, or
        // another path that already set the flag, skip it.
        if (!activity.injected) {
            activity.injected = true;
            ((RnActivity_GeneratedInjector) activity.generatedComponent()).injectRnActivity((RnActivity) activity);
        }
    }
}
