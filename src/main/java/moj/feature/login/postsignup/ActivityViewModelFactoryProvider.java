/*
 * Supplies the activity's default view-model factory on demand, for the ViewModelLazy in
 * PostSignUpActivity.
 */
package moj.feature.login.postsignup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public ActivityViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Called when the view model is first resolved; here it returns the Hilt-routed factory
        // from Hilt_PostSignUpActivity.
        return activity.getDefaultViewModelProviderFactory();
    }
}
