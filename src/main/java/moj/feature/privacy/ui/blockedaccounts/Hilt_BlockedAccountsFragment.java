/*
 * Base class for the blocked-accounts fragment that connects it to Hilt's fragment component. On
 * attach it wraps the host context in a FragmentContextWrapper and injects the concrete
 * BlockedAccountsFragment once through BlockedAccountsInjector. After that, getContext and
 * onGetLayoutInflater hand out the wrapper, so context lookups and inflated views go through the
 * fragment component. The component manager is built lazily under componentLock, and the default
 * view-model factory is wrapped by DefaultViewModelFactories.
 */
package moj.feature.privacy.ui.blockedaccounts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import moj.core.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import blockedaccounts.BlockedAccountsInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BlockedAccountsFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Built once by initContextWrapper and then reused; getContext returns it in place of the raw
     * host context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Guards against a second injection when both onAttach overloads run for the same attach.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from FragmentGetContextFix when the wrapper is built. When it is true, getContext keeps
     * returning the wrapper even after the host context has become null.
     */
    public boolean contextWrapperReady;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach the host context is null and the flag is false, so null is
        // returned just as an unattached fragment would return it.
        if (super.getContext() == null && !this.contextWrapperReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // super.getContext() is needed here because this class's own getContext returns the
            // wrapper, which would recurse.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            // The flag is set before the call, so if the other onAttach overload also runs, it
            // skips injection.
            this.injected = true;
            ((BlockedAccountsInjector) generatedComponent()).inject((BlockedAccountsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper gives every view inflated for this fragment the
        // fragment-scoped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // Attaching a second time to a different activity fails here, because an existing
        // wrapper's activity must be the one now attaching.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((BlockedAccountsInjector) generatedComponent()).inject((BlockedAccountsFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
