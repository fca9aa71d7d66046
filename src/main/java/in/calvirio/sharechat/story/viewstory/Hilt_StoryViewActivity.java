/*
 * Injects StoryViewActivity inline. A context-available listener casts the activity component to
 * the nested injector interface and injects the activity once, guarded by injected. The component
 * manager is built lazily with double-checked locking. It backs that cast, so the component must
 * implement StoryViewActivity_GeneratedInjector.
 */
package in.calvirio.sharechat.story.viewstory;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/** Hilt's base of the story viewer: its activity component, its injection, and Hilt's view-model factory. */
public abstract class Hilt_StoryViewActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /** Hilt's injector of the story viewer, implemented by the activity component. */
    public interface StoryViewActivity_GeneratedInjector {
        void injectStoryViewActivity(StoryViewActivity activity);
    }

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so a repeated context-available callback does not inject twice.
     */
    public boolean injected = false;

    public Hilt_StoryViewActivity() {
        super();
        addOnContextAvailableListener(context -> {
            // The cast to StoryViewActivity holds only when StoryViewActivity is the subclass. Any
            // other subclass would throw ClassCastException here.
            if (!injected) {
                injected = true;
                ((StoryViewActivity_GeneratedInjector) generatedComponent()).injectStoryViewActivity((StoryViewActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the thread that finds the field still null inside the lock
        // creates the manager.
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
