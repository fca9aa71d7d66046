/*
 * Lazily creates the Hilt fragment component manager, hands out a context wrapped with that
 * component, and injects ProfileFragmentMoj's fields the first time the fragment attaches.
 * getContext and both onAttach overloads funnel through ensureContextWrapper, and both overloads
 * then call inject. Whichever runs first sets up the wrapper and the injection, and later calls
 * reuse them.
 */
package in.calvirio.sharechat.home.profilemoj;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base that builds the fragment's component, wraps its context, and injects the fragment once
 * on first attach.
 */
public abstract class Hilt_ProfileFragmentMoj<V> extends BaseMojLazyFragment<V> implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a manager built under componentLock
        // visible to other threads, so only one manager is ever created.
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
    public Context getContext() {
        // Before attach the base context is null, so null is returned and no wrapper is made yet.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity throws here, because the wrapper is made only
        // once and would still point at the first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context wrapping this fragment's component; a
        // fresh wrapper is made on each call, apart from contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    protected void inject() {
        // Both onAttach overloads can run during one attach, so the flag keeps injection to a
        // single pass.
        if (!injected) {
            injected = true;
            ((ProfileFragmentMoj_GeneratedInjector) generatedComponent()).injectProfileFragmentMoj((ProfileFragmentMoj) this);
        }
    }
}
