/*
 * Hooks the report-received sheet into Hilt dependency injection. On attach it wraps the host
 * context, creates a fragment component manager on first need, and injects the concrete
 * ReportReceivedBottomSheet once per instance. getContext and the layout inflater supply
 * Hilt-aware wrapped contexts, and the default view model factory is routed through Hilt. The
 * wrapper must exist before injection, and the injected flag prevents a repeat on a later attach.
 */
package in.calvirio.sharechat.moj.reportDialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.profilereport.ReportReceivedComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import moj.core.base.BaseBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ReportReceivedBottomSheet extends BaseBottomSheetFragment implements GeneratedComponentManager {
    /**
     * Volatile, so the lazily created manager is seen fully built by every thread that reads it
     * after the double-checked creation.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds whether the getContext fix flag is disabled. When true, getContext returns the wrapper
     * even once the base context is null.
     */
    public boolean contextInjected;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Flipped to true before injection runs, so a later onAttach on the same instance does not
     * inject twice.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the fast path skips synchronization after creation, and the
        // inner check keeps racing threads from building two managers.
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
        // Returns null while there is no base context, unless the fix flag is disabled.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Creating the wrapper first means getContext returns the Hilt context during injection.
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ReportReceivedComponent) generatedComponent()).injectReportReceivedBottomSheet((ReportReceivedBottomSheet) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View model creation goes through Hilt's factory, which receives the fragment's default
        // factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a wrapper bound to this fragment, so they can reach its component.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Creates the wrapper only on the first call. Later calls keep it, even if the base
        // context changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws if a re-attach brings a different activity than the one the cached wrapper was
        // built on.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ReportReceivedComponent) generatedComponent()).injectReportReceivedBottomSheet((ReportReceivedBottomSheet) this);
        }
    }
}
