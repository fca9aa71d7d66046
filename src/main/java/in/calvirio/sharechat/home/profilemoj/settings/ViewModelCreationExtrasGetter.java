/*
 * Gives a ViewModelLazy the activity's default CreationExtras, read when the view model is first
 * created rather than when the helper is constructed.
 */
package in.calvirio.sharechat.home.profilemoj.settings;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelCreationExtrasGetter extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelCreationExtrasGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
