/*
 * Base for MobileBadgeConfirmationFragment, a bottom sheet, that handles its dependency graph and
 * context wrapping. On the first attach, ensureContextWrapper wraps the host context in a
 * FragmentContextWrapper. The generated component's onMobileBadgeConfirmed is then called once,
 * guarded by injected. getContext and onGetLayoutInflater hand out the wrapped context. The
 * component manager is created lazily with double-checked locking.
 */
package in.calvirio.sharechat.home.profilemoj.settings;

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

import app.profile.settings.MobileBadgeConfirmationCallback;

import moj.core.base.TransparentBottomSheetFragment;

public abstract class Hilt_MobileBadgeConfirmationFragment extends TransparentBottomSheetFragment implements GeneratedComponentManager {
    /**
     * Created on first attach and reused afterwards; getContext returns it instead of the base
     * context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix in ensureContextWrapper; while false, getContext returns null
     * once the base context is gone.
     */
    public boolean isContextWrapperReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        // With no base context and the flag false, as after detach, callers get null rather than a
        // stale wrapper.
        if (super.getContext() == null && !isContextWrapperReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // injected keeps the component call to once per instance, because the Context overload of
        // onAttach can forward to the Activity overload during a single attach.
        if (!injected) {
            injected = true;
            ((MobileBadgeConfirmationCallback) generatedComponent()).onMobileBadgeConfirmed(((MobileBadgeConfirmationFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper context tied to this fragment, so views inflated
        // for it see that wrapper.
        return inflater.cloneInContext( (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            // Only the first call with no wrapper builds one, so later attaches keep the same
            // wrapper and flag.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            isContextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper already exists, its activity must be the one now attaching; otherwise
        // checkState throws IllegalStateException with the message shown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MobileBadgeConfirmationCallback) generatedComponent()).onMobileBadgeConfirmed(((MobileBadgeConfirmationFragment) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment factory wraps the base one, so view models requested by this fragment go
        // through DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
