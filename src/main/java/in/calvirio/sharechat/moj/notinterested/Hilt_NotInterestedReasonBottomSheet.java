/*
 * Sets up Hilt injection for the not-interested reason sheet. It wraps the fragment's context in a
 * fragment-scoped wrapper, builds the component lazily and injects the sheet once, when it is
 * first attached. getContext and both onAttach overloads go through ensureContextWrapper, so the
 * wrapper exists before dependencies are requested. Both onAttach overloads share the injected
 * flag. The inflater and the view model factory are also wrapped, so views and view models can
 * reach the component.
 */
package in.calvirio.sharechat.moj.notinterested;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import moj.core.base.BaseBottomSheetFragment;

import moj.notinterested.NotInterestedSheetListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_NotInterestedReasonBottomSheet extends BaseBottomSheetFragment implements GeneratedComponentManager {
    public boolean hasBaseContext;
    /**
     * Volatile so that the unlocked null test in generatedComponent sees a fully built manager
     * from another thread; componentLock guards the single creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;

    private void ensureContextWrapper() {
        // The wrapper is built once and then kept, so hasBaseContext is read only at that moment
        // and is not recomputed on later attaches.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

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
        // Before attach the base context is null, so this returns null unless the flag recorded in
        // ensureContextWrapper was set; otherwise callers get the wrapper rather than the raw host
        // context.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Dependencies are injected only on the first attach.
        if (!this.injected) {
            this.injected = true;
            ((NotInterestedSheetListener) generatedComponent()).onSheetEvent((NotInterestedReasonBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapper context means views inflated by this sheet see the
        // fragment-scoped context rather than the plain host context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        boolean sameActivity = false;
        // The check passes when no wrapper exists yet or when the wrapper's activity is the one
        // now attaching. Attaching to a different activity fails the check below, because the kept
        // wrapper and component belong to the old activity.
        if (fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((NotInterestedSheetListener) generatedComponent()).onSheetEvent((NotInterestedReasonBottomSheet) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models requested through this fragment can be
        // created from the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
