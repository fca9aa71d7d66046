/*
 * Lazily creates and caches a Hilt ActivityComponentManager, exposes its component, and hands
 * ViewModel creation to Hilt's activity factory wrapped around the inherited one. A
 * ContextListener built with this activity is registered in the constructor, before the activity
 * has a context.
 */
package moj.library.react.core;

import androidx.lifecycle.ViewModelProvider;

import app.react.bridge.ContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import moj.core.base.BaseActivity;

public abstract class Hilt_RnActivity extends BaseActivity implements GeneratedComponentManager {
    
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;
    
    public Hilt_RnActivity() {
        super();
        addOnContextAvailableListener(new ContextListener(this));
    }
    
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the volatile field is
        // set, and the second check under the lock stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }
}
