package p10;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

/* Stand-in: a minified name of Hilt's runtime (hilt-android), handing on to the real type. */
public interface c_2 extends ViewModelLifecycle {
    /** The given lifecycle under this name. */
    static c_2 of(ViewModelLifecycle lifecycle) {
        if (lifecycle == null || lifecycle instanceof c_2) {
            return (c_2) lifecycle;
        }
        return new c_2() {
            @Override
            public void addOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
                lifecycle.addOnClearedListener(listener);
            }

            @Override
            public void removeOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
                lifecycle.removeOnClearedListener(listener);
            }
        };
    }
}
