package component;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** An activity's component; it builds the components of the activity's fragments. */
public final class ActivityCImpl implements ActivityComponent, dagger.hilt.internal.GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    final ActivityRetainedCImpl retained;
    final Activity activity;

    ActivityCImpl(ActivityRetainedCImpl retained, Activity activity) {
        this.retained = retained;
        this.activity = activity;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentCImpl build() {
                return new FragmentCImpl(ActivityCImpl.this, fragment);
            }
        };
    }
}
