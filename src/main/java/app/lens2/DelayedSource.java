/*
 * Holds a delay, its TimeUnit and a provider of the DelayScheduler; the scheduler is fetched
 * through the provider rather than stored directly.
 */
package app.lens2;

import java.util.concurrent.TimeUnit;

/** A lens source whose stream gives a signal once a delay passes without a value. */
public final class DelayedSource {
    /** Gives the scheduler that delays run on. */
    public interface SchedulerProvider {
        DelayScheduler scheduler();
    }

    /**
     * Measured in unit: a delay of 500 with MILLISECONDS means half a second.
     */
    public final long delay;
    public final TimeUnit unit;
    public final SchedulerProvider schedulerProvider;

    public DelayedSource(long delay, TimeUnit unit, SchedulerProvider schedulerProvider) {
        this.delay = delay;
        this.unit = unit;
        this.schedulerProvider = schedulerProvider;
    }
}
