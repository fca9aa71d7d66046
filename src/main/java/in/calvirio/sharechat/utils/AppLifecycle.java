/*
 * Tracks how long the app has been in the started state. onStart stamps the monotonic clock, and
 * onStop adds the elapsed span to accumulatedTime. Time in the background is never counted.
 */
package in.calvirio.sharechat.utils;

import android.os.SystemClock;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Observes the process lifecycle and keeps the time the app has spent started. */
@Singleton
public final class AppLifecycle implements DefaultLifecycleObserver {

    public boolean isStarted;

    /** elapsedRealtime of the last start. */
    public long startedAt;

    /** Time spent started before the last start, in ms. */
    public long accumulatedTime;

    @Inject
    public AppLifecycle() {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        startedAt = SystemClock.elapsedRealtime();
        isStarted = true;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // A stop with no matching start is ignored, so no span is ever added twice.
        if (isStarted) {
            // Example: a start at 10000 and a stop at 25000 add 15000 ms. While the app is
            // started, the running span is not yet in the total.
            accumulatedTime += SystemClock.elapsedRealtime() - startedAt;
            isStarted = false;
        }
    }
}
