/*
 * Injects the language picker through its activity's component when the context-available callback
 * fires. The test and set of the activity's injected flag make that happen at most once per
 * activity instance, however often the callback is delivered.
 */
package app.profile.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import in.calvirio.sharechat.home.profilemoj.settings.LanguageChangeActivity;
import in.calvirio.sharechat.home.profilemoj.settings.Hilt_LanguageChangeActivity;

/** Injects the language picker once its context is available, before its onCreate runs. */
public final class LanguageChangeInjector implements OnContextAvailableListener {
    private final Hilt_LanguageChangeActivity activity;

    public LanguageChangeInjector(Hilt_LanguageChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Raising the flag first means a failure inside injection still leaves the activity
            // marked as injected.
            activity.injected = true;
            ((LanguageChangeActivity_GeneratedInjector) activity.generatedComponent())
                    .injectLanguageChangeActivity((LanguageChangeActivity) activity);
        }
    }

    /** Implemented by the activity component. */
    public interface LanguageChangeActivity_GeneratedInjector {
        void injectLanguageChangeActivity(LanguageChangeActivity activity);
    }
}
