/*
 * Emits a single 0 after the delay and then completes, timing on a scheduler built from the
 * DelayScheduler's executor.
 */
package app.lens2;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;

/** Gives one value (0) once the delay has passed on the scheduler, then ends. */
public final class TimeoutObservable2 extends EventStream {
    public final long delay;
    public final TimeUnit unit;
    public final DelayScheduler scheduler;

    public TimeoutObservable2(long delay, TimeUnit unit, DelayScheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        // Flowable.timer treats a negative delay as zero, and Schedulers.from makes a new wrapper
        // on every subscribe. map only widens the Long to Object. A subscriber that has requested
        // nothing when the timer fires gets MissingBackpressureException.
        Flowable.timer(delay, unit, Schedulers.from(scheduler.executor)).map(tick -> (Object) tick).subscribe(subscriber);
    }
}
