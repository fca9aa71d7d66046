/*
 * Gives VideoCachingService its injected fields. When the service is created, it lazily builds a
 * service component manager and calls the component's inject once.
 */
package app.duplicatepost;

import android.content.Intent;
import android.os.IBinder;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import in.calvirio.sharechat.common.videoPlayer.VideoCachingService;

/** Hilt's base of {@link VideoCachingService}: injects it from the service component when the host creates it. */
public abstract class InjectedCachingServiceBase extends android.app.Service implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public void onCreate() {
        // Injection runs before the platform's onCreate, so the fields are in place before any
        // later creation code uses them.
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so at most one manager is created even if
        // several threads ask at once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((rl0.p_2) generatedComponent()).inject((VideoCachingService) this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }
}
