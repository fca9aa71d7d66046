/*
 * Holds the activity-retained part of the dependency graph. It keeps the app component and one
 * ActivityRetainedLifecycle, and passes both to each activity component it builds. Builder takes
 * the app component and build creates the retained component. activityComponentBuilder then hands
 * this same instance down, so every activity component under it shares the one lifecycle.
 */
package app.di;

import component.AppComponent;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** The activity-retained component: lives as long as an activity's view model store. */
public final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    public final AppComponent applicationComponent;
    /**
     * DoubleCheck makes the first get create the lifecycle, and every later get returns that same
     * object for as long as this component lives.
     */
    public final Provider<ActivityRetainedLifecycle> retainedLifecycleProvider = DoubleCheck.provider(
            ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());

    public ActivityRetainedComponentImpl(AppComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentImpl.Builder(applicationComponent, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return retainedLifecycleProvider.get();
    }

    public static final class Builder implements ActivityRetainedComponentBuilder {
        public final AppComponent applicationComponent;

        public Builder(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ActivityRetainedComponentImpl build() {
            return new ActivityRetainedComponentImpl(applicationComponent);
        }
    }
}
