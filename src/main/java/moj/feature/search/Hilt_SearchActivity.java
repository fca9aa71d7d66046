/*
 * Hilt base for the search activity. It registers an injector that runs once a context is
 * available, and it lazily builds the single ActivityComponentManager that supplies the generated
 * component.
 */
package moj.feature.search;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import moj.core.base.BaseActivity;

import search.presenter.SearchActivityInjector;

public abstract class Hilt_SearchActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SearchActivity() {
    super();
    this.addOnContextAvailableListener(new SearchActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets later calls skip the lock. The second check
    // inside stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return u10.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
