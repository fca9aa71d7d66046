package app.profile.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import in.calvirio.sharechat.home.profilemoj.settings.ProfileSettingsActivity;
import in.calvirio.sharechat.home.profilemoj.settings.Hilt_ProfileSettingsActivity;

/** Injects the profile settings screen once its context is available, before its onCreate runs. */
public final class ProfileSettingsInjector implements OnContextAvailableListener {
    private final Hilt_ProfileSettingsActivity activity;

    public ProfileSettingsInjector(Hilt_ProfileSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((ProfileSettingsActivity_GeneratedInjector) activity.generatedComponent())
                    .injectProfileSettingsActivity((ProfileSettingsActivity) activity);
        }
    }

    /** Implemented by the activity component. */
    public interface ProfileSettingsActivity_GeneratedInjector {
        void injectProfileSettingsActivity(ProfileSettingsActivity activity);
    }
}
