/*
 * Hooks the report-submitted sheet into Hilt dependency injection. Attaching wraps the host
 * context, creates a fragment component manager on first use, and injects the concrete
 * ReportSubmittedBottomSheet once per instance. Contexts from getContext and from the layout
 * inflater are Hilt wrappers, and view models come from Hilt's fragment factory. onAttach(Context)
 * is left overridable, so a subclass overriding it must call super to keep the wrapper and the
 * injection.
 */
package in.calvirio.sharechat.moj.reportDialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.profilereport.ReportSubmittedComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import moj.core.base.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ReportSubmittedBottomSheet extends BaseBottomSheetFragment implements GeneratedComponentManager {
    /**
     * Volatile, so the double-checked initialization in generatedComponent safely publishes the
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * True when the getContext fix flag is disabled; getContext then returns the wrapper even when
     * the base context is gone.
     */
    public boolean contextInjected;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Guards injection to once per instance across repeated attaches.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null, and the check is repeated inside
        // the lock so only one manager is ever assigned.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null is returned when no base context exists and the fix is enabled, instead of wrapping
        // a null context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before the injection below, so getContext already yields it
        // during injection.
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ReportSubmittedComponent) generatedComponent()).injectReportSubmittedBottomSheet((ReportSubmittedBottomSheet) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the fragment's default factory, letting Hilt-injected view
        // models be created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater onto a Hilt wrapper lets inflated views reach this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Only the first call creates the wrapper, and the result is cached for the life of the
        // instance.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Re-attaching to another activity is rejected, because the cached wrapper still points at
        // the first one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ReportSubmittedComponent) generatedComponent()).injectReportSubmittedBottomSheet((ReportSubmittedBottomSheet) this);
        }
    }
}
