/*
 * Injects a PostLoginActivity's dependencies the first time a Context becomes available. It does
 * this through the activity's generated component cast to PostLoginActivityInjector.
 */
package app.postlogin;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import in.calvirio.sharechat.postLoginPrompts.Hilt_PostLoginActivity;
import in.calvirio.sharechat.postLoginPrompts.PostLoginActivity;

public final class PostLoginInjector implements OnContextAvailableListener {
    public final Hilt_PostLoginActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_PostLoginActivity hiltActivity = activity;
        if (!hiltActivity.injected) {
            // The flag is set before injecting, so a repeated callback skips injection. The casts
            // throw ClassCastException if the component or the activity has another type.
            hiltActivity.injected = true;
            ((PostLoginActivityInjector) hiltActivity.generatedComponent()).injectInto((PostLoginActivity) hiltActivity);
        }
    }

    public PostLoginInjector(Hilt_PostLoginActivity activity) {
        this.activity = activity;
    }
}
