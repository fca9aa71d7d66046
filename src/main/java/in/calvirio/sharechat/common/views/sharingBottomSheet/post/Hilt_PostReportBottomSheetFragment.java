/*
 * A Hilt base class for the post report sheet. It wraps the fragment's context in a Hilt context
 * wrapper, builds one FragmentComponentManager lazily, and injects the concrete fragment once, on
 * its first attach. getContext and onGetLayoutInflater hand out wrapped contexts, so lookups and
 * inflated views go through the fragment component. The default ViewModel factory is passed
 * through Hilt's fragment factory.
 */
package in.calvirio.sharechat.common.views.sharingBottomSheet.post;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import moj.core.ui.report.BaseReportFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.report2.PostReportCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PostReportBottomSheetFragment extends BaseReportFragment
    implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * True when the get-context fix is disabled; getContext then returns the wrapper even after the
   * base context is gone.
   */
  public boolean contextInjected;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards injection, because both onAttach overloads can run during a single attach.
   */
  public boolean injected = false;

  private void ensureContextWrapper() {
    // The wrapper is built once, and the fix flag is read from the same base context when it is
    // built.
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock makes sure only one gets built.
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
    // After detach the base context is null, so callers get null, unless the fix is disabled; then
    // the existing wrapper is still returned.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      // The flag is set before the component call, so a second onAttach overload in the same
      // attach skips injection.
      injected = true;
      ((PostReportCallback) generatedComponent()).onPostReportRequested(
          (PostReportBottomSheetFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapper gives views inflated through it Hilt's view-level
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach must come from the same activity, because the cached wrapper keeps the first
    // one; a different activity fails this check.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((PostReportCallback) generatedComponent()).onPostReportRequested(
          (PostReportBottomSheetFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one so that injected ViewModels can be created for this
    // fragment.
    return DefaultViewModelFactories.getFragmentFactory(
        /* fragment= */ this, super.getDefaultViewModelProviderFactory());
  }
}
