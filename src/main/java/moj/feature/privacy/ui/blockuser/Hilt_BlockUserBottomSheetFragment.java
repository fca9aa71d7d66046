/*
 * Base class for the block-user bottom sheet that connects it to Hilt's fragment component.
 * Attaching wraps the host context in a FragmentContextWrapper and injects the concrete
 * BlockUserBottomSheetFragment once through BlockUserBottomSheetInjector, which fills its @Inject
 * tracker field. getContext and onGetLayoutInflater then expose the wrapper. The component manager
 * is built lazily under componentLock. The overridden default view-model factory is what
 * ViewModelFactoryProvider reaches through the fragment owner.
 */
package moj.feature.privacy.ui.blockuser;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import moj.core.base.TransparentBottomSheetFragment;

import app.blockuser.ui.BlockUserBottomSheetInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BlockUserBottomSheetFragment extends TransparentBottomSheetFragment implements GeneratedComponentManager {
    /**
     * Built once by initContextWrapper and kept afterwards; it is returned from getContext in
     * place of the host context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Volatile so that the double-checked creation in generatedComponent never exposes a
     * half-built manager to another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Comes from FragmentGetContextFix. When it is true, getContext keeps returning the wrapper
     * even once the host context is gone.
     */
    public boolean contextWrapperReady;

    /**
     * Prevents a second injection when both onAttach overloads run.
     */
    public boolean injected = false;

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
        // Before attach, with the flag false, null is returned as an unattached fragment would
        // return it.
        if (super.getContext() == null && !this.contextWrapperReady) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            // The flag is set first, so the other onAttach overload skips injection if it runs as
            // well.
            this.injected = true;
            ((BlockUserBottomSheetInjector) generatedComponent()).inject((BlockUserBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this bottom sheet receive the fragment-scoped wrapper as their
        // context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext() because this class's getContext returns the wrapper and
            // would recurse.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A re-attach to a different activity fails this check, because an existing wrapper must
        // belong to the attaching activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((BlockUserBottomSheetInjector) generatedComponent()).inject((BlockUserBottomSheetFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class factory is the delegate that DefaultViewModelFactories wraps; this is the
        // factory ViewModelFactoryProvider gets from the fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
