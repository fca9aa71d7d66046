/*
 * Gives the time from SystemClock.elapsedRealtimeNanos, in nanoseconds since boot, counting deep
 * sleep too.
 */
package app.camera2;

import android.os.SystemClock;

/** The camera's capture callbacks; the time now on the capture clock. */
public final class CaptureCallbacks {
    public long currentTimestamp() {
        return SystemClock.elapsedRealtimeNanos();
    }
}
