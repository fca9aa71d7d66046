/*
 * Wired as the activity's context-available listener, it injects the creator tools activity
 * through the activity's component the first time the callback fires. The injected flag is set
 * before injection runs, so any later callback does nothing and a throwing injection is not
 * attempted again.
 */
package app.profile.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import in.calvirio.sharechat.home.profilemoj.settings.CreatorToolsActivity;
import in.calvirio.sharechat.home.profilemoj.settings.Hilt_CreatorToolsActivity;

/** Injects the creator tools screen once its context is available, before its onCreate runs. */
public final class HiltCreatorToolsActivityInjector implements OnContextAvailableListener {
    private final Hilt_CreatorToolsActivity activity;

    public HiltCreatorToolsActivityInjector(Hilt_CreatorToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The cast inside requires the component to implement the nested interface; otherwise it
        // throws ClassCastException.
        if (!activity.injected) {
            activity.injected = true;
            ((CreatorToolsActivity_GeneratedInjector) activity.generatedComponent())
                    .injectCreatorToolsActivity((CreatorToolsActivity) activity);
        }
    }

    /** Implemented by the activity component. */
    public interface CreatorToolsActivity_GeneratedInjector {
        void injectCreatorToolsActivity(CreatorToolsActivity activity);
    }
}
