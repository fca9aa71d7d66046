/*
 * A SyncCallTask whose fallback is Kotlin's Unit, for calls with no meaningful value; call still
 * returns whatever the source gives.
 */
package app.lens2;

import kotlin.Unit;

/** A lens core call that gives no value, as a task. */
public final class SyncResultTask extends SyncCallTask {
    public SyncResultTask(StreamCore core, AssetLoader onStarted, LazyTimedSource source, Object input, Transform onFinished, int kind) {
        super(core, onStarted, Unit.INSTANCE, source, input, onFinished, kind);
    }
}
