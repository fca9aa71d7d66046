/*
 * Hilt base for the edit-profile MVP activity, generic over the view type V that MvpActivity
 * takes. Injection is delegated to EditProfileInjector, registered as a context-available
 * listener. The activity component manager is created once, on first request.
 */
package in.calvirio.sharechat.settings.accounts;

import androidx.lifecycle.ViewModelProvider;

import app.base2.MvpActivity;
import app.profile.EditProfileInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** Base for MojEditProfileActivity. It owns the activity's generated component and the view model factory. */
public abstract class Hilt_MojEditProfileActivity<V> extends MvpActivity<V> implements GeneratedComponentManager {
    /**
     * Written once under componentLock and read without the lock afterwards; volatile makes that
     * write visible to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MojEditProfileActivity() {
        // Runs when the context is attached, which happens before onCreate.
        addOnContextAvailableListener(new EditProfileInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Example: two threads arrive together and both see null. Only the one that takes the lock
        // first creates the manager; the other re-checks and reuses it.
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
        // Final, so subclasses cannot replace Hilt's factory. The superclass factory is passed in
        // as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
