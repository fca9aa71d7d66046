/*
 * Gives the country code sheet its component and its injection. The component manager is made
 * lazily and only once. The fragment's context is wrapped so that lookups and inflated views see
 * the fragment, and members are injected on the first attach. Each onAttach builds the wrapper
 * before it injects, so the wrapper exists when the component is first resolved. Both getContext
 * and the layout inflater hand out wrapped contexts instead of the host's own.
 */
package moj.feature.login.numberverify.countrycode;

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

import moj.core.base.TransparentBottomSheetFragment;

/** Hilt's base for the country code picker: wraps its context and injects it once, on first attach. */
public abstract class Hilt_CountryCodeBottomSheet extends TransparentBottomSheetFragment implements GeneratedComponentManager<Object> {
    private ViewComponentManager.FragmentContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    /**
     * volatile, together with the lock in generatedComponent, makes creation double-checked.
     * Threads racing on first use build only one manager, and a later read without the lock sees
     * it fully made.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
    public Context getContext() {
        // While the fragment is detached this returns null, as a plain fragment would. When the
        // fix flag read at the first attach is disabled, the wrapper from that attach is returned
        // even after detach. Before any attach the flag is false, so the result is null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment attached again to a different activity would keep a wrapper around the old
        // one, so this check fails at once instead. The first attach has no wrapper yet and always
        // passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through a clone whose context is wrapped for this fragment means views made
        // for the sheet get a context that carries the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later attaches reuse both.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        // super.onAttach(Context) calls onAttach(Activity) when there is a host activity, so one
        // attach runs this twice. The flag keeps injection to a single run, and setting it before
        // the call means a failed injection is not retried.
        if (!injected) {
            injected = true;
            ((CountryCodeBottomSheet_GeneratedInjector) generatedComponent()).injectCountryCodeBottomSheet((CountryCodeBottomSheet) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested without their own factory go through the component's fragment
        // factory, which falls back to the fragment's default one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
