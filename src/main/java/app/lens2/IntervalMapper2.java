/*
 * Turns an upstream Observable into one that fails with a TimeoutException when a value arrives
 * more than time units of timeUnit after subscription, as measured by the clock of source. apply
 * wraps the upstream in a new Observable. Each subscription reads the clock once, then subscribes
 * an inner observer that passes the upstream's subscription, values and terminal events on to the
 * downstream observer. The deadline is checked only when a value arrives, and a done flag lets at
 * most one terminal event through.
 */
package app.lens2;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Makes a stream fail with a timeout when a value comes later than the time allowed, by the converter's clock. */
public final class IntervalMapper2 implements hi1_2 {
    public final long time;
    public final TimeUnit timeUnit;
    public final LazyTimedSource source;
    public final int kind;

    public IntervalMapper2(long time, TimeUnit timeUnit, LazyTimedSource source, int kind) {
        this.time = time;
        this.timeUnit = timeUnit;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object apply(Object upstream) {
        // The clock is taken from source when apply runs. It is then read at each subscription and
        // again at each value.
        DurationProvider clock = source.clock;
        return new Observable(null) {
            @Override
            public void a0(z25 observer) {
                // Read once per subscription, so each subscriber's window starts when it
                // subscribes.
                long start = clock.getDuration(timeUnit);
                ((Observable) upstream).a0(new z25() {
                    gd_2 upstreamSubscription;
                    // Set by the first terminal event or by a timeout; any later call from the
                    // upstream is then dropped.
                    boolean done;

                    @Override
                    public void b(gd_2 subscription) {
                        upstreamSubscription = subscription;
                        observer.b(subscription);
                    }

                    @Override
                    public void onNext(Object value) {
                        if (done) {
                            return;
                        }
                        // Every value is measured from start, not from the value before it. With
                        // time 5 and start 100, a value at 105 passes (5 is not more than 5), and
                        // one at 106 fails.
                        if (clock.getDuration(timeUnit) - start > time) {
                            // A late value ends the stream: the upstream is cancelled and nothing after it is passed on.
                            done = true;
                            upstreamSubscription.d();
                            observer.onError(new TimeoutException("no lens core result within " + time + " " + timeUnit));
                        } else {
                            observer.onNext(value);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (done) {
                            return;
                        }
                        done = true;
                        observer.onError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (done) {
                            return;
                        }
                        done = true;
                        observer.onComplete();
                    }
                });
            }
        };
    }
}
