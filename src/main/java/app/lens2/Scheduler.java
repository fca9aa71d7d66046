/*
 * Wraps an executor as the place where lens work runs.
 */
package app.lens2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Where lens work runs: an executor. */
public class Scheduler {
    public final Executor executor;

    public Scheduler(Executor executor) {
        this.executor = executor;
    }

    /** A scheduler with a thread of its own. */
    public static Scheduler create() {
        // Each call makes a new one-thread executor, so tasks given to one scheduler run one at a
        // time, in the order they were submitted.
        return new Scheduler(Executors.newSingleThreadExecutor());
    }
}
