/*
 * Supplies dependency injection for the lens selection bottom sheet, which extends
 * TransparentBottomSheetFragment, via Hilt's FragmentComponentManager. The first attach builds a
 * wrapped context and, once per instance, passes the sheet to onLensSheetSelected on the generated
 * component cast to SelectLensSheetCallback. The component manager itself is created lazily behind
 * double-checked locking. The wrapper is shared by getContext and the cloned layout inflater. The
 * ViewModel factory is the parent's, passed through Hilt.
 */
package in.calvirio.sharechat.feed.lensmoj;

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

import app.moj.lens.SelectLensSheetCallback;

import moj.core.base.TransparentBottomSheetFragment;

public abstract class Hilt_SelectLensBottomSheetFragment extends TransparentBottomSheetFragment implements GeneratedComponentManager {
    /**
     * Volatile publication pairs with the lock below so that generatedComponent can skip locking
     * once the manager exists.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean disableGetContext;
    public boolean injected = false;

    public Hilt_SelectLensBottomSheetFragment() {
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second null test inside the lock keeps a single manager when two threads
                // race past the first test.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // The null result happens only when no base context exists and the fix flag from
        // FragmentGetContextFix is false.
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
        // The flag is set before the call, so the component receives this sheet once per instance
        // however many times it attaches.
        if (!injected) {
            injected = true;
            ((SelectLensSheetCallback)generatedComponent()).onLensSheetSelected((SelectLensBottomSheetFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone see the wrapped context and therefore this sheet's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Public here, so outside callers can trigger it, but it still builds the wrapper only while
     * contextWrapper is null.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper made for one activity is met by an attach
        // from another.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SelectLensSheetCallback)generatedComponent()).onLensSheetSelected((SelectLensBottomSheetFragment)this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
}
