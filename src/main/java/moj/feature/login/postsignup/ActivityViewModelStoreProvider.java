/*
 * Supplies the activity's view-model store on demand, so the view model built by ViewModelLazy is
 * kept in that store.
 */
package moj.feature.login.postsignup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ActivityViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        // Evaluated lazily, once the activity exists.
        return activity.getViewModelStore();
    }
}
