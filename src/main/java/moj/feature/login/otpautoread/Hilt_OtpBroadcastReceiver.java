/*
 * Injects the OTP receiver the first time it gets a broadcast, from the component the application
 * context exposes. The volatile flag and the lock on the receiver let concurrent first broadcasts
 * inject only once. The flag is set only after injection returns, so a failed injection is tried
 * again on the next broadcast.
 */
package moj.feature.login.otpautoread;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt's base for the OTP receiver: injects it from the application's component on its first broadcast. */
public abstract class Hilt_OtpBroadcastReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (this) {
                if (!injected) {
                    ((OtpBroadcastReceiver_GeneratedInjector) ((GeneratedComponentManager<?>) context.getApplicationContext()).generatedComponent())
                            .injectOtpBroadcastReceiver((OtpBroadcastReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
