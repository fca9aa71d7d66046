/*
 * Clock giving System.currentTimeMillis, which shifts when the device time is set.
 */
package clock;

public final class WallClock implements Clock {
    @Override
    public final long getTime() {
        return System.currentTimeMillis();
    }
}
