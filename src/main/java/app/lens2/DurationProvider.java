/*
 * now forwards to getDuration, so an implementor such as DeviceClock only has to supply
 * getDuration.
 */
package app.lens2;

import java.util.concurrent.TimeUnit;

/** A clock: the time passed, in the unit. */
public interface DurationProvider {
    long getDuration(TimeUnit unit);

    /** The time now, in the unit. */
    default long now(TimeUnit unit) {
        return getDuration(unit);
    }
}
