/*
 * Builds this service's component on first use and injects the concrete MyFirebaseMessagingService
 * from it in onCreate, before the Firebase base class runs, so the subclass's fields are set for
 * every later callback.
 */
package moj.feature.systemNotification.fcm;

import android.content.Intent;
import android.os.IBinder;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/** Hilt's base of {@link MyFirebaseMessagingService}: injects it from the service component when the host creates it. */
public abstract class Hilt_MyFirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so the injected fields already exist once the base
        // class starts its work.
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a manager built under the lock visible
        // to other threads, so only one is ever created.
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
        // The flag makes later calls return without injecting again.
        if (!injected) {
            injected = true;
            ((ls1.c_2) generatedComponent()).injectMyFirebaseMessagingService((MyFirebaseMessagingService) this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
