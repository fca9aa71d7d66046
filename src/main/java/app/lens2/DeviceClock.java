/*
 * Gives nanoseconds since boot from SystemClock.elapsedRealtimeNanos, which keeps counting through
 * deep sleep, converted to the asked unit with truncation, so 1,999,999 ns reads as 1 ms.
 */
package app.lens2;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/** The device's clock (time since boot). */
public final class DeviceClock implements Clock2, DurationProvider {
    @Override
    public long getDuration(TimeUnit unit) {
        return unit.convert(SystemClock.elapsedRealtimeNanos(), TimeUnit.NANOSECONDS);
    }
}
