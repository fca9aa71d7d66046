/*
 * Clock reading milliseconds since boot from SystemClock.elapsedRealtime, counting deep sleep.
 */
package clock;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements Clock {
    @Override
    public final long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
