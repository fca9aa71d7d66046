/*
 * Hilt base for a bottom-sheet dialog fragment. It wraps the host context in a Hilt fragment
 * context wrapper, builds the fragment component lazily, and on first attach passes the concrete
 * RNDownloadModuleFragment to the component's handleDownloadFragment entry point. Both onAttach
 * overloads run the same inject-once sequence, guarded by the injected flag. getContext and
 * onGetLayoutInflater expose the wrapped context, so lookups and inflated views inside the
 * fragment see the Hilt wrapper rather than the raw activity.
 */
package moj.library.react.core.download;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.compose.DownloadFragmentListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RNDownloadModuleFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
  public ViewComponentManager.FragmentContextWrapper componentContext;
  public volatile FragmentComponentManager componentManager;
  public final Object lock = new Object();
  public boolean disableGetContextFix;
  public boolean injected = false;

  public Hilt_RNDownloadModuleFragment() {
  }

  @Override
  public final Context getContext() {
    // While the fragment has no context, this returns null. The exception is when the flag
    // recorded at the first wrapping disables the fix; then the wrapper is returned anyway.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    }
    this.ensureContextWrapper();
    return this.componentContext;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.ensureContextWrapper();
    // The flag limits injection to once per instance, even if onAttach runs again after a detach.
    if (!this.injected) {
      this.injected = true;
      // The cast ties this base to RNDownloadModuleFragment; any other subclass would fail here
      // with ClassCastException.
      DownloadFragmentListener entryPoint = (DownloadFragmentListener)this.generatedComponent();
      entryPoint.handleDownloadFragment((RNDownloadModuleFragment)this);
    }

  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto the Hilt wrapper gives every view this fragment inflates the
    // wrapped context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    // The wrapper and the fix flag are read only on the first call; later calls keep both, which
    // is why the activity check in onAttach(Activity) compares against this first wrapper.
    if (this.componentContext == null) {
      Context parentContext = super.getContext();
      this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment reattached to a different activity fails this check with an IllegalStateException
    // carrying this message. The check passes on first attach, while no wrapper exists yet.
    Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.ensureContextWrapper();
    if (!this.injected) {
      this.injected = true;
      DownloadFragmentListener entryPoint = (DownloadFragmentListener)this.generatedComponent();
      entryPoint.handleDownloadFragment((RNDownloadModuleFragment)this);
    }

  }

  @Override
  public final Object generatedComponent() {
    // Same double-checked locking as the activity base: one FragmentComponentManager per fragment,
    // visible to all threads through the volatile field.
    if (this.componentManager == null) {
      synchronized(this.lock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }

    return this.componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is layered over the inherited default, so ViewModels with Hilt bindings are
    // created through the fragment component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
