package t10;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/* Stand-in: a minified name of Hilt's runtime (hilt-android), handing on to the real type. */
public interface f_2 extends ViewModelComponentBuilder {
    f_2 a(p10.c_2 lifecycle);

    f_2 b(SavedStateHandle handle);

    @Override
    default ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return a(p10.c_2.of(lifecycle));
    }

    @Override
    default ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return b(handle);
    }
}
