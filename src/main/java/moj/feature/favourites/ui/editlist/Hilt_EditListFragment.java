/*
 * Base class that gives EditListFragment Hilt injection. A component manager, created once under a
 * lock, supplies the generated component. The first onAttach of either overload wraps the host
 * context and injects the fragment through EditListRouter once. getContext and onGetLayoutInflater
 * hand out the wrapped context. The default view-model factory is routed through Hilt's fragment
 * factory so that injected view models such as EditListViewModel can be built.
 */
package moj.feature.favourites.ui.editlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.favourites.EditListRouter;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import moj.core.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EditListFragment extends BaseFragment
        implements GeneratedComponentManager {
    /**
     * The volatile field together with componentManagerLock gives double-checked creation: other
     * threads see a fully built manager without taking the lock on every call.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentManagerLock;
    public boolean contextWrapperInitialized;
    public boolean injected;

    public Hilt_EditListFragment() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach. After detach it still returns the stored wrapper only when
        // the fix flag was recorded as disabled during initialisation; otherwise it returns null.
        if (super.getContext() == null && !this.contextWrapperInitialized) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            // The wrapper is created only once, and the flag stored here is what getContext later
            // reads.
            this.contextWrapperInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The injected flag makes injection run only once, even though both onAttach overloads
        // reach this point.
        if (!this.injected) {
            this.injected = true;
            ((EditListRouter) generatedComponent()).injectInto((EditListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(
                onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper =
                this.contextWrapper;
        // Attaching again to a different activity fails this check, because the existing wrapper
        // still belongs to the first activity.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((EditListRouter) generatedComponent()).injectInto((EditListFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // EditListFragment$ViewModelFactorySupplier reaches this factory because the fragment is
        // its own store owner, so the edit-list view model is built through Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
