/*
 * Gives the policy consent bottom sheet its Hilt component, context wrapping and one-time field
 * injection. The component manager is created lazily under a lock and is shared by injection and
 * by generatedComponent callers. Both onAttach overloads build the context wrapper first and then
 * inject exactly once, guarded by the injected flag. getContext and onGetLayoutInflater hand out
 * the wrapped context, and the view model factory goes through Hilt with the superclass factory as
 * fallback.
 */
package moj.feature.login.policy;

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

import injection.PreLoginPolicyConsentBottomSheet_GeneratedInjector;

import moj.core.base.TransparentBottomSheetFragment;

public abstract class Hilt_PreLoginPolicyConsentBottomSheet extends TransparentBottomSheetFragment implements GeneratedComponentManager {

    /**
     * Built once, on the first attach, from the host context and reused after that. When
     * contextInjected is true it is still returned after detach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    // 获取由Hilt生成的组件（这里是用于依赖注入的）
    @Override
    public final Object generatedComponent() {
        // 如果组成管理器为空，则创建一个新实例
        if (componentManager == null) {
            // Double-checked locking: the volatile read skips the lock once the manager is set,
            // and the second null check inside the lock stops two threads from each creating a
            // manager.
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public final Context getContext() {
        // Returns null before attach, as a plain Fragment would. When contextInjected is true, a
        // detached fragment keeps returning the wrapper built earlier.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag keeps injection to a single run even when both onAttach overloads fire for the
        // same attach.
        if (!injected) {
            injected = true;
            ((PreLoginPolicyConsentBottomSheet_GeneratedInjector) generatedComponent()).injectFragment((PreLoginPolicyConsentBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment's component instead of the bare host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextInjected records whether the getContext fix is disabled for this context.
            // When it is, getContext never takes its null branch.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity. Attaching a
        // retained fragment to a different activity fails here.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((PreLoginPolicyConsentBottomSheet_GeneratedInjector) generatedComponent()).injectFragment((PreLoginPolicyConsentBottomSheet) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
