/*
 * Hilt base for the search-all fragment, with the same context-wrapping and one-time injection
 * flow as the tag fragment, but injecting through SearchAllFragmentBinder.bindFragment.
 * generatedComponent builds its component manager lazily under a lock. Both onAttach overloads
 * build the context wrapper and then bind the fragment, and the injected flag keeps the binding to
 * one call. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all route
 * through Hilt so that views and ViewModels can reach the fragment's component.
 */
package moj.feature.search.ui.all;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.search.all.SearchAllFragmentBinder;

import moj.core.base.BaseFragment;

public abstract class Hilt_SearchAllFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Read outside the lock in generatedComponent, so it must be volatile for that read to see a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextAvailable;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Locks only while the manager is still null; the inner check keeps a second waiting
        // thread from replacing the manager that the first thread created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment yields null, except when the get-context fix flag is disabled, which
        // sets contextAvailable and keeps returning the wrapper.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        injectContext();
        return contextWrapper;
    }

    /**
     * Public here, but it is idempotent: once contextWrapper is set, further calls do nothing.
     */
    public final void injectContext() {
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContext();

        // Set before binding, so a repeated attach never binds the same instance twice.
        if (!injected) {
            injected = true;

            ((SearchAllFragmentBinder) generatedComponent()).bindFragment((SearchAllFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the wrapped context and can therefore look up
        // the fragment-scoped component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Guards against reuse across activities: the existing wrapper must belong to the activity
        // that is attaching now.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();

        if (!injected) {
            injected = true;

            ((SearchAllFragmentBinder) generatedComponent()).bindFragment((SearchAllFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
