/*
 * A Scheduler over the given executor that also serves as a WorkScheduler and adds nothing to its
 * base.
 */
package app.lens2;

import java.util.concurrent.Executor;

/** A lens scheduler that the recorder observes its samples on. */
public final class LensScheduler extends Scheduler implements WorkScheduler {
    public LensScheduler(Executor executor) {
        super(executor);
    }
}
