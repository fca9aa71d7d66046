package u10;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/* Stand-in: a minified name of Hilt's runtime (hilt-android), handing on to the real type. */
public final class a_2 {
    private a_2() {
    }

    /** getActivityFactory. */
    public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegate);
    }

    /** getFragmentFactory. */
    public static ViewModelProvider.Factory b(androidx.fragment.app.Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    public interface a_3 extends DefaultViewModelFactories.ActivityEntryPoint {
    }

    public interface c_2 extends DefaultViewModelFactories.FragmentEntryPoint {
    }
}
