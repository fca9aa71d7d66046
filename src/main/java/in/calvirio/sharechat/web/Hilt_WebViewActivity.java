/*
 * Base activity that adds Hilt injection for the web view activity on top of BaseMvpActivity. The
 * constructor registers a WebViewActivityInjector to run once a context becomes available, the
 * component manager is built on first request and reused afterwards, and view models come from a
 * factory that wraps the default one.
 */
package in.calvirio.sharechat.web;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import in.calvirio.sharechat.common.base.BaseMvpActivity;

import app.web.ui.WebViewActivityInjector;

public abstract class Hilt_WebViewActivity<V extends in.calvirio.sharechat.common.base.MvpView> extends BaseMvpActivity<V> implements GeneratedComponentManager {

    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentLock = new Object();

    public boolean injected;

    public Hilt_WebViewActivity() {
        this.injected = false;
        addOnContextAvailableListener(new WebViewActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the shared lock make sure only one
        // ActivityComponentManager is created even if two threads reach here together.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
