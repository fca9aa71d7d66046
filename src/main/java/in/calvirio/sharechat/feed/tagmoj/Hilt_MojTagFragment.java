/*
 * Attaches MojTagFragment to its Hilt component. Each onAttach overload calls super first, then
 * builds the context wrapper once through ensureContextWrapper. After that it injects once,
 * through the component that generatedComponent creates on demand. getContext and
 * onGetLayoutInflater give out wrapped contexts that resolve to this fragment, and the view model
 * factory wraps the default one. onAttach(Activity) also refuses a reattach to a different
 * activity.
 */
package in.calvirio.sharechat.feed.tagmoj;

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

import app.tagfeed.TagFeedInjector;



/**
 * Hilt base for MojTagFragment. It creates the component lazily, wraps the context, and injects
 * only on the first attach.
 */
public abstract class Hilt_MojTagFragment<V> extends TagFeedBaseFragment<V> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set together with the wrapper and false until then, which is why getContext returns null
     * before the first attach.
     */
    public boolean disableGetContext;
    /**
     * Set ahead of injectMojTagFragment and never cleared, so neither the second overload nor a
     * later reattach injects again.
     */
    public boolean injected = false;

    public Hilt_MojTagFragment() {
    }

    @Override
    public final Object generatedComponent() {
        // Checked twice around the lock. The field is volatile so a manager built on one thread is
        // seen complete on others.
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
        // Returns null before any attach. After the flag is read, the stored wrapper is returned
        // even when the host context is gone.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach because ensureContextWrapper reads super.getContext(), which
        // is null until the host is attached.
        ensureContextWrapper();
        // The flag prevents injecting twice when both attach callbacks fire.
        if (!injected) {
            // The casts throw ClassCastException if the component is not a TagFeedInjector or this
            // is not a MojTagFragment.
            injected = true;
            ((TagFeedInjector) generatedComponent()).injectMojTagFragment((MojTagFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // A new wrapper on every call, separate from contextWrapper.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater gives inflated views this fragment's wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void ensureContextWrapper() {
        // Created only once; a later attach reuses the existing wrapper.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to a different activity than the wrapper's fails here, since the kept wrapper
        // would point at the old activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((TagFeedInjector) generatedComponent()).injectMojTagFragment((MojTagFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so Hilt-provided view models resolve.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Null until ensureContextWrapper first runs; onAttach(Activity) reads the activity behind it,
     * and getContext returns it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
}
