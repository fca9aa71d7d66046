/*
 * A TimedCallTask whose fallback is Kotlin's Unit, for calls with no meaningful value; completion
 * is still recorded when call ends.
 */
package app.lens2;

import kotlin.Unit;

/** A lens core call that gives no value, as a task of the operation started at time. */
public final class TimedResultTask extends TimedCallTask {
    public TimedResultTask(StreamCore core, long time, AssetLoader onStarted, LazyTimedSource source, Object input, Transform onFinished, int kind) {
        super(core, time, onStarted, Unit.INSTANCE, source, input, onFinished, kind);
    }
}
