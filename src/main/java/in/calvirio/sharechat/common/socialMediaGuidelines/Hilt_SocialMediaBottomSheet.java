/*
 * Supplies the Hilt setup for the social media guidelines bottom sheet. It builds a fragment
 * component on demand and wraps the fragment's context and layout inflater so that views and
 * lookups see that component. Either onAttach overload runs initializeContext and then injects the
 * sheet's fields, at most once per instance.
 */
package in.calvirio.sharechat.common.socialMediaGuidelines;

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

import injection.SocialMediaBottomSheetComponent;

public abstract class Hilt_SocialMediaBottomSheet extends TransparentBottomSheetFragment implements GeneratedComponentManager {

    public ViewComponentManager.FragmentContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public boolean hasHiltContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside stops two threads from each building a manager.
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
        // Before attach there is no base context, so null is returned; once hasHiltContext is set,
        // the wrapper already made keeps being returned even after the base context is gone.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }

        initializeContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // The flag keeps injection to a single run, even though both onAttach overloads reach this
        // point and a fragment can be attached again.
        if (!injected) {
            injected = true;
            ((SocialMediaBottomSheetComponent) generatedComponent()).inject((SocialMediaBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through a wrapped context lets views in the sheet's layout reach the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initializeContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // The wrapper made for the first activity is kept, so attaching to a different activity
        // would leave a stale context; this fails at once instead.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        if (!injected) {
            injected = true;
            ((SocialMediaBottomSheetComponent) generatedComponent()).inject((SocialMediaBottomSheet) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
