/*
 * Hilt base for the search fragment. It wraps the host context in a FragmentContextWrapper,
 * injects the fragment on attach and lazily creates the component manager. Both onAttach overloads
 * run the same steps, first the wrapper setup and then the injection. The injected flag stops the
 * second call from injecting again. getContext and onGetLayoutInflater hand out the wrapped
 * context, so inflated views see the fragment's component.
 */
package moj.feature.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import moj.core.base.BaseMvpFragment;
import moj.core.base.ToastHost;

import searchmodule.SearchFragment_GeneratedInjector;

public abstract class Hilt_SearchFragment<V extends ToastHost> extends BaseMvpFragment<V>  implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  private void initializeComponentContext() {
    // The wrapper is built once from super.getContext(), so it needs an attached fragment. Later
    // calls reuse it.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = r10.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // While detached, super.getContext() is null and this returns null, unless
    // disableGetContextFix was set.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // The flag is set before injecting, so the other onAttach overload skips a second injection.
    if (!injected) {
      injected = true;
      ((SearchFragment_GeneratedInjector) generatedComponent()).inject((SearchFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapperOfActivity = this.contextWrapper;
    // Passes when no wrapper exists yet, or when the wrapper's activity is the one now given.
    // Re-attaching to a different activity fails the check.
    x10.c_2.a(
        wrapperOfActivity == null || FragmentComponentManager.findActivity(wrapperOfActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((SearchFragment_GeneratedInjector) generatedComponent()).inject((SearchFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return u10.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
