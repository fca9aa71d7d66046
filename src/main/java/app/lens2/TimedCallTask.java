/*
 * Adds the operation's start time to SyncCallTask and records that time in the core once the call
 * ends.
 */
package app.lens2;

/** A lens core call as a task of the operation started at time, which it completes. */
public class TimedCallTask extends SyncCallTask {
    public final long time;

    public TimedCallTask(StreamCore core, long time, AssetLoader onStarted, Object fallback, LazyTimedSource source, Object input, Transform onFinished, int kind) {
        super(core, onStarted, fallback, source, input, onFinished, kind);
        this.time = time;
    }

    @Override
    public Object call() {
        try {
            return super.call();
        } finally {
            StreamCore.completeOperation(core, time);
        }
    }
}
