/*
 * Attaches ProfilePostFragmentMoj to its Hilt component. Whichever onAttach overload runs first
 * builds the context wrapper from the attached context, then binds the fragment once through the
 * component that generatedComponent creates on first use. The wrapper, its flag and injected are
 * the state those steps share, and none of them is ever reset. getContext and onGetLayoutInflater
 * hand out wrapped contexts that lead back to this fragment, and the view model factory is layered
 * over the default one. onAttach(Activity) also checks that a reattach goes to the same activity.
 */
package in.calvirio.sharechat.feed.profilepostmoj;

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

import in.calvirio.sharechat.feed.base.BasePostGridFragment;

import app.profilepost.ProfilePostFragmentBinder;

import app.feed.base.PostGridView;

/**
 * Base for ProfilePostFragmentMoj that sets up Hilt injection. Fields are bound on the first attach,
 * and getContext returns a wrapper that exposes the fragment's component.
 */
public abstract class Hilt_ProfilePostFragmentMoj<T extends PostGridView> extends BasePostGridFragment<T> implements GeneratedComponentManager {
    /**
     * Null until initContextWrapper first runs, then kept for the fragment's lifetime;
     * onAttach(Activity) reads the activity behind it to catch a reattach to a different activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read at the same moment as the wrapper and never updated; getContext consults it only when
     * super.getContext() is null.
     */
    public boolean contextFixDisabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Must follow super.onAttach, because both values come from super.getContext(), which is null
     * while the fragment has no host.
     */
    public final void initContextWrapper() {
        // Created once; later calls keep the first wrapper and its flag.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the lock ensure exactly one manager is created, even with
        // concurrent callers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null once detached, but when the fix is disabled the wrapper is returned even
        // without a base context.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Injection must happen once per instance even if both onAttach overloads are invoked.
        if (!this.injected) {
            // injected is set before bindFragment, so the other overload in the same attach skips
            // binding; the casts throw ClassCastException if the component is not a
            // ProfilePostFragmentBinder or this is not a ProfilePostFragmentMoj.
            this.injected = true;
            ((ProfilePostFragmentBinder) generatedComponent()).bindFragment((ProfilePostFragmentMoj) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Each call makes a fresh wrapper around the inflater's own context instead of reusing
        // contextWrapper.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see a wrapped context that leads back to this
        // fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Example: the first attach to activity A finds contextWrapper null and passes; a later
        // attach to B finds A behind the wrapper, sets sameActivity false, and checkState throws
        // with the message below.
        boolean sameActivity = true;
        // Reattaching to another activity fails the checkState below, because the component was
        // built for the first one.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ProfilePostFragmentBinder) generatedComponent()).bindFragment((ProfilePostFragmentMoj) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
