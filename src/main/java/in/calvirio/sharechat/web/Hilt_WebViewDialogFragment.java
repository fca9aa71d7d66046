/*
 * Base dialog fragment that wires Hilt injection into WebViewDialogFragment. On attach it builds a
 * context wrapper tied to this fragment, then injects the fragment once through the lazily created
 * component; getContext and the layout inflater both hand out that wrapper so views see the
 * fragment's component. The injected flag, the cached wrapper and the lock-guarded component
 * manager are shared by both onAttach overloads.
 */
package in.calvirio.sharechat.web;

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

import injection.WebViewDialogComponent_GeneratedInjector;

import moj.core.base.BaseDialogFragment;

public abstract class Hilt_WebViewDialogFragment extends BaseDialogFragment implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public boolean hasBaseContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected;

    public Hilt_WebViewDialogFragment() {
        this.injected = false;
    }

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
        // Returns null while the fragment has no context of its own, unless hasBaseContext is
        // true, in which case the wrapper built earlier keeps being returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag makes injection happen once even when both onAttach overloads run for the same
        // attach.
        if (!injected) {
            injected = true;
            ((WebViewDialogComponent_GeneratedInjector) generatedComponent()).injectDialog((WebViewDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the wrapper gives views inflated by this fragment the
        // fragment-scoped context instead of the plain activity one.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // The wrapper is created once and later calls keep it; hasBaseContext records the
        // FragmentGetContextFix setting for the current context and feeds the null check in
        // getContext.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        // An existing wrapper must belong to the activity now being attached; attaching to a
        // different activity fails this state check with the given message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((WebViewDialogComponent_GeneratedInjector) generatedComponent()).injectDialog((WebViewDialogFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
