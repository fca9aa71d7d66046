/*
 * Composes the post-signup route inside the app theme, passing it the activity's view model, the
 * creation-flow flag and the social-login extra.
 */
package moj.feature.login.postsignup;

import android.content.Intent;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PostSignUpContent extends Lambda implements Function2 {
    public final PostSignUpActivity $activity;

    public PostSignUpContent(PostSignUpActivity activity) {
        super(2);
        this.$activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        Composer composer = (Composer) o;
        // Skips recomposition when the inputs are unchanged and the composer allows skipping.
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PostSignUpVM viewModel = (PostSignUpVM) $activity.viewModel$delegate.getValue();
            boolean isFromCreationFlow = $activity.isFromCreationFlow;
            Intent intent = $activity.getIntent();
            PostSignUpScreenKt.PostSignUpRoute(viewModel, isFromCreationFlow,
                    intent != null ? intent.getBooleanExtra("IS_SOCIAL_LOGIN", false) : false, composer, 8);
        }
        return Unit.INSTANCE;
    }
}
