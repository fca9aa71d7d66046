/*
 * Gives HomeActivity one activity-level Hilt component, created on first request and kept for the
 * activity's life.
 */
package in.calvirio.sharechat.home;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt base of the launcher: builds the activity's component, which its fragments' components come from. */
public abstract class Hilt_HomeActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Checked again under the lock and held in a volatile field, so concurrent first callers
        // share one ActivityComponentManager and each sees it fully built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
