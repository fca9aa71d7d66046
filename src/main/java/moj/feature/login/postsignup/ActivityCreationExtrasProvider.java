/*
 * Supplies the activity's default view-model creation extras on demand; PostSignUpActivity passes
 * it to ViewModelLazy.
 */
package moj.feature.login.postsignup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final ComponentActivity activity;

    public ActivityCreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        // Read at call time, so the extras reflect the activity when the view model is first
        // requested.
        return activity.getDefaultViewModelCreationExtras();
    }
}
