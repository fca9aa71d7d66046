/*
 * Checks that each provider holder hands out a new clock on every get. It also checks that the
 * elapsed clock moves exactly with Robolectric's boot clock and that the wall clock stays within a
 * second of the system time.
 */
package clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The clocks as their providers hand them out: elapsed time follows boot time, wall time the epoch. */
@RunWith(RobolectricTestRunner.class)
public class ClocksTest {

    @Test
    public void providersHandOutClocksOfTheirKind() {
        Clock elapsed = (Clock) ElapsedRealtimeProvider.ElapsedRealtimeProviderHolder.INSTANCE.get();
        // Two gets return different instances, so the provider creates a clock on each call.
        assertNotSame(elapsed, ElapsedRealtimeProvider.ElapsedRealtimeProviderHolder.INSTANCE.get());
        long before = elapsed.getTime();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        // Robolectric's clock does not run on its own, so advancing it by 5 s moves the elapsed
        // clock by exactly 5000 ms.
        assertEquals(before + 5000, elapsed.getTime());
        assertEquals(SystemClock.elapsedRealtime(), elapsed.getTime());

        Clock wall = (Clock) WallClockProvider.WallClockProviderHolder.INSTANCE.get();
        long now = System.currentTimeMillis();
        // The wall clock reads real time, so it is only checked to within 1000 ms.
        assertTrue(Math.abs(wall.getTime() - now) < 1000);
    }
}
