package com.google.android.gms.location;

/**
 * Stand-in: the old Play services LocationRequest, with the minified members the code sets: g the
 * interval, h the fastest interval, i whether that was set explicitly, j the priority (J2 sets
 * it), k the number of updates; K2 checks an interval.
 */
public class LocationRequest {
    public long g = 3_600_000L;
    public long h = 600_000L;
    public boolean i;
    public int j = 102;
    public int k = Integer.MAX_VALUE;

    public static void K2(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
    }

    public LocationRequest J2(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("invalid quality: " + priority);
        }
        j = priority;
        return this;
    }
}
