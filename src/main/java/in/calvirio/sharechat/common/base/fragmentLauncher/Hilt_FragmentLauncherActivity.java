/*
 * Adds Hilt plumbing to an MVP activity. The constructor registers a
 * FragmentLauncherMembersInjector built with this activity as a context-available listener, and
 * generatedComponent builds the ActivityComponentManager lazily under componentManagerLock.
 */
package in.calvirio.sharechat.common.base.fragmentLauncher;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import in.calvirio.sharechat.common.base.BaseMvpActivity;
import in.calvirio.sharechat.common.base.MvpView;

import app.di12.FragmentLauncherMembersInjector;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FragmentLauncherActivity<V extends MvpView>
        extends BaseMvpActivity<V> implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_FragmentLauncherActivity() {
        addOnContextAvailableListener(new FragmentLauncherMembersInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // The null check is made without the lock and again inside it, so concurrent first calls
        // create one manager; the volatile field makes that manager visible to the unlocked check.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns the superclass default factory, passed together with this activity to u10.a_2.a.
        return u10.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
