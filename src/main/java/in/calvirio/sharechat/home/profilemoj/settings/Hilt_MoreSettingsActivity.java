/*
 * Base for MoreSettingsActivity that wires its dependency graph. The constructor registers
 * MoreSettingsInjector2 as a context-available listener. generatedComponent builds one
 * ActivityComponentManager per activity on first call, and the default view model factory is
 * wrapped by DefaultViewModelFactories.
 */
package in.calvirio.sharechat.home.profilemoj.settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import moj.core.base.BaseActivity;

import app.profile.settings.MoreSettingsInjector2;

public abstract class Hilt_MoreSettingsActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MoreSettingsActivity() {
        addOnContextAvailableListener(new MoreSettingsInjector2(this));
    }

    @Override
    public final Object generatedComponent() {
        // Checking the volatile field both before and inside the lock avoids locking after the
        // first call and still allows only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Subclass view models resolved through the default factory go through this Hilt wrapper.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
