/*
 * Injects the edit-profile activity the first time a context becomes available. It goes through
 * the generated activity component, cast to the injector interface declared below.
 */
package app.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import in.calvirio.sharechat.settings.accounts.Hilt_MojEditProfileActivity;
import in.calvirio.sharechat.settings.accounts.MojEditProfileActivity;

/** Injects the edit-profile screen once its context is available, before its onCreate runs. */
public final class EditProfileInjector implements OnContextAvailableListener {
    private final Hilt_MojEditProfileActivity<?> activity;

    public EditProfileInjector(Hilt_MojEditProfileActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so a repeated callback on the same activity does not
        // inject it twice.
        if (!activity.injected) {
            activity.injected = true;
            ((MojEditProfileActivity_GeneratedInjector) activity.generatedComponent())
                    .injectMojEditProfileActivity((MojEditProfileActivity) activity);
        }
    }

    /** Implemented by the activity component. */
    public interface MojEditProfileActivity_GeneratedInjector {
        /**
         * The cast at the call site requires the activity's component to implement this interface.
         */
        void injectMojEditProfileActivity(MojEditProfileActivity activity);
    }
}
