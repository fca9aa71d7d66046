/*
 * Supplies dependency injection for the favourites post grid fragment through Hilt's
 * FragmentComponentManager. The component manager is created lazily under a lock. The first
 * onAttach, through either overload, wraps the host context and binds the fragment into the
 * component once. getContext and the layout inflater both hand out contexts wrapped for this
 * fragment, so lookups and inflated views resolve against its component. The default ViewModel
 * factory is the parent's factory, passed through Hilt's fragment factory.
 */
package in.calvirio.sharechat.favourites;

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

import favourites.FavouritesPostsNavigator;

import app.feed.base.PostGridView;

import in.calvirio.sharechat.feed.base.BasePostGridFragment;

public abstract class Hilt_FavouritesPostsFragment<T extends PostGridView> extends BasePostGridFragment<T> implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean disableGetContext;
    public boolean injected = false;

    public Hilt_FavouritesPostsFragment() {
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock so that two threads that both passed the first
                // check do not create two managers.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no attached context, null is returned unless FragmentGetContextFix reported the fix
        // as disabled; in that case a wrapper is still built and returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // onAttach can run more than once, and this flag limits bindFragment to one call per
        // instance.
        if (!injected) {
            injected = true;
            ((FavouritesPostsNavigator)generatedComponent()).bindFragment((FavouritesPostsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflating through a clone in a wrapped context lets views created by this fragment reach
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void ensureContextWrapper() {
        // Built only once; later attaches keep the first wrapper and the first flag value.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a wrapper from an earlier attach points at a different
        // activity than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FavouritesPostsNavigator)generatedComponent()).bindFragment((FavouritesPostsFragment)this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
}
