/*
 * Hilt base for the search tag fragment: it supplies the fragment's dependency component, wraps
 * its context and layout inflater, injects its members and supplies the default ViewModel factory.
 * generatedComponent lazily builds the component manager that injection uses. Both onAttach
 * overloads create the context wrapper before injecting, and they share the injected flag, so the
 * members are injected at most once per instance. getContext and onGetLayoutInflater hand out
 * Hilt-aware contexts, so anything resolved through them can reach the fragment's component.
 */
package moj.feature.search.tags;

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

import searchtags.SearchTagFragment_GeneratedInjector;

import moj.core.base.BaseMvpFragment;
import moj.core.base.ToastHost;

public abstract class Hilt_SearchTagFragment<V extends ToastHost> extends BaseMvpFragment<V> implements GeneratedComponentManager {

    /**
     * Volatile so that a thread which skips the lock in generatedComponent still sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean contextAvailable;

    /**
     * Shared by both onAttach overloads so that injection runs once even when both are called
     * during one attach.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized null check avoids taking the lock after the
        // first call, and the second check inside the lock stops two threads from each creating a
        // manager.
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
        // Returns null while detached unless injectContext recorded that the get-context fix is
        // disabled, in which case the wrapper stays reachable after detach.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        injectContext();
        return contextWrapper;
    }

    private void injectContext() {
        // The wrapper is created once and then reused, so later calls only refresh nothing and
        // return the same object.
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        if (!injected) {
            injected = true;
            ((SearchTagFragment_GeneratedInjector) generatedComponent()).injectSearchTagFragment((SearchTagFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapped context so that views inflated by this fragment
        // resolve the fragment's component, not just the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, its activity must be the one now attaching, so a retained
        // fragment re-attached to a new activity fails here instead of keeping a stale context.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        if (!injected) {
            injected = true;
            ((SearchTagFragment_GeneratedInjector) generatedComponent()).injectSearchTagFragment((SearchTagFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-injected ViewModels can be built, with the
        // default factory used as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
