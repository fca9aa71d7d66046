/*
 * At construction, computes current by clamped interpolation between the given bounds.
 */
package app.lens2;

public final class LinearTimeMapper {
    public final long startTime;
    public final long startValue;
    public long lastValue;
    public long endTime;
    public long endValue;
    public long maxValue;
    public final long rate;
    public long current;

    public LinearTimeMapper(long startTime, long startValue, long endTime, long endValue, long maxValue, long rate) {
        this.startTime = startTime;
        this.startValue = startValue;
        this.lastValue = 0;
        this.endTime = endTime;
        this.endValue = endValue;
        this.maxValue = maxValue;
        this.rate = rate;
        this.current = interpolate(startValue, 0, endTime, endValue, maxValue, rate);
    }

    /**
     * Interpolates x linearly between (x1, y1) and (x2, y2), lowers the result by rate and a
     * twentieth of the slope offset, then clamps it to [y1, y2 - 1]; if either span is under two,
     * y1 is returned. Example: x 50, x1 0, x2 100, y1 0, y2 1000, rate 10 gives slope 10, offset
     * 500, 500 - 10 - 25 = 465.
     */
    public static long interpolate(long x, long x1, long x2, long y1, long y2, long rate) {
        if (y1 + 1 < y2) {
            if (x1 + 1 < x2) {
                float yx = (float) (y2 - y1) / (float) (x2 - x1);
                long slopevalue = (long) ((float) (x - x1) * yx);
                long baseValue = y1 + slopevalue;
                long y_prime = baseValue - rate - (slopevalue / 20);
                int flag = g91_2.a;
                y_prime = Math.min(y_prime, y2 - 1);
                y1 = Math.max(y1, y_prime);
            }
        }
        return y1;
    }
}
