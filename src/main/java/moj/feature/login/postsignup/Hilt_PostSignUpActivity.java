/*
 * Gives PostSignUpActivity its Hilt component and field injection. The component manager is built
 * lazily under a lock. Injection is registered in the constructor and runs once a context is
 * available, so injected fields are set before PostSignUpActivity's own onCreate code runs.
 */
package moj.feature.login.postsignup;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import moj.core.base.BaseActivity;

import app.login.postsignup.PostSignUpInjector;

public abstract class Hilt_PostSignUpActivity extends BaseActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public Hilt_PostSignUpActivity() {
        addOnContextAvailableListener(new PostSignUpInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates one manager even when calls are
        // concurrent.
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
        // Hilt's factory wraps the default one, which stays as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
