/*
 * Contract for lens core calls: apply runs directly; startTimed and startSync also take start and
 * finish callbacks, returning a Disposable or a FlagCombiner; timeout yields an Observable.
 */
package app.lens2;

import java.util.concurrent.TimeUnit;

/** A call into the lens core, run now, as a timed or sync task, or as a stream with a timeout. */
public interface Converter {
    Object apply(Object input);

    Disposable startTimed(long time, Object input, AssetLoader onStarted, Transform onFinished);

    FlagCombiner startSync(Object input, AssetLoader onStarted, Transform onFinished);

    Object invoke(TransformState state);

    Observable timeout(long time, TimeUnit timeUnit);
}
