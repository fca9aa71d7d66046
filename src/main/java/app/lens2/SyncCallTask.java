/*
 * Wraps one call to a LazyTimedSource as a Callable. call runs onStarted, processes the input,
 * hands the result to onFinished and returns that result.
 */
package app.lens2;

import java.util.concurrent.Callable;

/** A lens core call as a task: tells onStarted, makes the call, hands the result to onFinished and gives it. */
public class SyncCallTask implements Callable<Object> {
    public final StreamCore core;
    public final AssetLoader onStarted;
    public final Object fallback;
    public final LazyTimedSource source;
    public final Object input;
    public final Transform onFinished;
    public final int kind;

    public SyncCallTask(StreamCore core, AssetLoader onStarted, Object fallback, LazyTimedSource source, Object input, Transform onFinished, int kind) {
        this.core = core;
        this.onStarted = onStarted;
        this.fallback = fallback;
        this.source = source;
        this.input = input;
        this.onFinished = onFinished;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // onStarted runs before processing, so it has already run even when processing then fails.
        onStarted.invoke();
        Object result = source.process(input);
        // onFinished's own return value is dropped, and the task gives the source's result. If
        // process throws, onFinished is skipped and the exception reaches the caller of call.
        onFinished.invoke(result);
        return result;
    }
}
