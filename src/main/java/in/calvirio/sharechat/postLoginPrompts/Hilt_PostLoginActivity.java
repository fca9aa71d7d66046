/*
 * Gives PostLoginActivity its Hilt activity component and Hilt's view model factory. Injection is
 * delegated to a PostLoginInjector registered as a context-available listener. The component
 * manager is created on first request and reused by all later calls.
 */
package in.calvirio.sharechat.postLoginPrompts;

import androidx.lifecycle.ViewModelProvider;

import app.postlogin.PostLoginInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import moj.core.base.BaseActivity;

/** Hilt base for PostLoginActivity: injected once its context is available, before onCreate's body. */
public abstract class Hilt_PostLoginActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    public boolean injected = false;

    public Hilt_PostLoginActivity() {
        // Registered in the constructor, so the listener is in place before the framework makes
        // the context available.
        addOnContextAvailableListener(new PostLoginInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock. The second
        // null check inside the lock stops two racing threads from each creating a manager.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can build the view models requested through
        // ViewModelProvider, with the superclass factory as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
