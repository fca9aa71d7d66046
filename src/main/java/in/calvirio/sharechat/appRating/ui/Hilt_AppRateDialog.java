/*
 * Supplies the dependency-injection plumbing for a dialog fragment: a lazily built
 * FragmentComponentManager, a wrapped Context, and one-time member injection. Either onAttach
 * overload wraps the host context, then gets the injector from the component and injects the
 * fragment cast to AppRateDialog, so a concrete instance must be of that type or the cast throws.
 * getContext and onGetLayoutInflater hand out the wrapped context, so lookups and inflated views
 * go through it.
 */
package in.calvirio.sharechat.appRating.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import mqtt.persistence.AppRateDialog_GeneratedInjector;

import moj.core.base.BaseDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import x10.c_2;

public abstract class Hilt_AppRateDialog extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built
     * under componentManagerLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads share this flag, so injection runs at most once per instance even
     * when both are called.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The null check is made once without the lock and again inside it, so threads racing on
        // the first call create only one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, this returns null unless disableGetContextFix is true; in every other
        // case it builds the wrapper if it is missing and returns it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AppRateDialog_GeneratedInjector) generatedComponent()).injectAppRateDialog((AppRateDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the base inflater around a context wrapped with this fragment, so views inflated
        // through it get the wrapped context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Runs only on the first call; later calls keep the first wrapper and flag even after
        // another attach.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = r10.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The condition holds on the first attach, when there is no wrapper yet, or when the
        // wrapper's Activity is this same activity.
        c_2.a(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AppRateDialog_GeneratedInjector) generatedComponent()).injectAppRateDialog((AppRateDialog) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return u10.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
