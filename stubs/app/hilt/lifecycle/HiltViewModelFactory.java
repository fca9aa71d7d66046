package app.hilt.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/* Stand-in: Hilt's view-model factory entry under another renamed name; hands on to hiltlifecycle's. */
public final class HiltViewModelFactory {
    private HiltViewModelFactory() {
    }

    public static ViewModelProvider.Factory createFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return hiltlifecycle.HiltViewModelFactory.createFactory(fragment, delegate);
    }
}
