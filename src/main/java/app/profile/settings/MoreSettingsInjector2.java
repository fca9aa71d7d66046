package app.profile.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import in.calvirio.sharechat.home.profilemoj.settings.Hilt_MoreSettingsActivity;
import in.calvirio.sharechat.home.profilemoj.settings.MoreSettingsActivity;

/** Injects the more settings screen once its context is available, before its onCreate runs. */
public final class MoreSettingsInjector2 implements OnContextAvailableListener {
    private final Hilt_MoreSettingsActivity activity;

    public MoreSettingsInjector2(Hilt_MoreSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((MoreSettingsActivity_GeneratedInjector) activity.generatedComponent())
                    .injectMoreSettingsActivity((MoreSettingsActivity) activity);
        }
    }

    /** Implemented by the activity component. */
    public interface MoreSettingsActivity_GeneratedInjector {
        void injectMoreSettingsActivity(MoreSettingsActivity activity);
    }
}
