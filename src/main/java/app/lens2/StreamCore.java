/*
 * Holds the clock, schedulers and core manager that lens calls use. Two volatile fields are shared
 * by the calls' threads: disposed, and the start time of the last operation to complete.
 */
package app.lens2;

/** The lens core that lens calls go to: its clock, schedulers and core manager; once disposed, calls give their fallback. */
public final class StreamCore {
    public final DurationProvider clock;
    public final BaseLensRegistry schedulers;
    public final CoreManagerHolder coreManager;
    public volatile boolean disposed;
    /**
     * Long.MIN_VALUE is below every long, so any real start time compares greater than it.
     */
    public volatile long lastCompletedOperation = Long.MIN_VALUE;

    public StreamCore(DurationProvider clock, BaseLensRegistry schedulers, CoreManagerHolder coreManager) {
        this.clock = clock;
        this.schedulers = schedulers;
        this.coreManager = coreManager;
    }

    /** Marks the operation started at the time as done. */
    public static void completeOperation(StreamCore core, long time) {
        // A plain write: the last caller wins, even if its time is earlier than the one stored.
        core.lastCompletedOperation = time;
    }
}
