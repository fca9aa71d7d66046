/*
 * Listens for the activity's context becoming available. The first time it does, it casts the
 * activity's generated component to the injector interface and injects the activity.
 */
package app.login.postsignup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import moj.feature.login.postsignup.Hilt_PostSignUpActivity;
import moj.feature.login.postsignup.PostSignUpActivity;

/** Injects post sign-up's members once, when its context becomes available. */
public final class PostSignUpInjector implements OnContextAvailableListener {
    public final Hilt_PostSignUpActivity activity;

    public PostSignUpInjector(Hilt_PostSignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The injected flag makes later context callbacks do nothing, so the members are injected
        // only once per activity instance.
        if (!activity.injected) {
            activity.injected = true;
            ((PostSignUpActivityInjector) activity.generatedComponent()).injectPostSignUpActivity((PostSignUpActivity) activity);
        }
    }
}
