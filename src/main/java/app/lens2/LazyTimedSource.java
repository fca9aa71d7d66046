/*
 * Runs one call against a StreamCore's core manager, in one of two kinds fixed by the constructor.
 * Kind 0 asks the core about a complex effect and falls back to a stored Boolean, and kind 1 fills
 * a texture transformation matrix for an output type and yields Unit. Synchronous calls go through
 * process, which apply and invoke reach; startTimed, startSync and timeout wrap the same source in
 * tasks or observables. Each core call must run on the thread the core manager is bound to. When
 * listeners exist, each one is given the call's duration in milliseconds.
 */
package app.lens2;

import com.looksery.sdk.LSCoreManagerWrapper;
import com.looksery.sdk.domain.LSCoreManagerOutputType;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public final class LazyTimedSource implements Converter {
    /**
     * 0 selects the Boolean query and 1 the matrix fill; every method switches on kind, and any
     * value other than 0 takes the matrix path.
     */
    public final int kind;
    public final StreamCore context;
    /**
     * For kind 0 this is the Boolean fallback result; for kind 1 it is the array of output types,
     * indexed by each request's outputIndex.
     */
    public final Serializable value;
    /**
     * Duration listeners, copy-on-write so they can be iterated while others change the list; each
     * one is cast to Provider2 when a duration is recorded.
     */
    public final CopyOnWriteArrayList listeners;
    public final DurationProvider clock;
    public final BaseLensRegistry scheduler;

    public LazyTimedSource(StreamCore callContext, Boolean returnValue) {
        this.kind = 0;
        this.context = callContext;
        this.value = returnValue;
        this.listeners = new CopyOnWriteArrayList();
        // The clock and the schedulers are read from the stream once, at construction.
        this.clock = callContext.clock;
        this.scheduler = callContext.schedulers;
    }

    public LazyTimedSource(StreamCore callContext, LSCoreManagerOutputType[] returnValue) {
        this.kind = 1;
        this.context = callContext;
        this.value = returnValue;
        this.listeners = new CopyOnWriteArrayList();
        this.clock = callContext.clock;
        this.scheduler = callContext.schedulers;
    }

    public final Object process(Object input) {
        int kind = this.kind;
        Object result = null;
        long start = 0L;
        switch (kind) {
            case 0:
                {
                    StreamCore stream = this.context;
                    Object localValue = this.value;
                    // The clock is read only when at least one listener exists; with no listeners
                    // it is never read.
                    boolean hasListeners = !this.listeners.isEmpty();
                    if (hasListeners) {
                        start = this.clock.getDuration(TimeUnit.MILLISECONDS);
                    }
                    // A disposed stream skips the core call, so result stays null and the stored
                    // fallback is returned.
                    boolean active = !stream.disposed;
                    CoreManagerHolder coreManager = stream.coreManager;
                    if (active) {
                        CoreThreadBinding binding = (CoreThreadBinding) coreManager.binding.getValue();
                        // The check runs before prepare, so no core work happens on the wrong
                        // thread. Any other thread gets an IllegalStateException that includes the
                        // bound thread id.
                        if (binding.threadId != Thread.currentThread().getId()) {
                            StringBuilder builder = new StringBuilder("Called on a thread with id [");
                            StringBuilders.appendDetails(builder);
                            String message = StringBuilders.appendAndBuild(builder, binding.threadId, ']');
                            throw new IllegalStateException(message);
                        }
                        LSCoreManagerWrapper core = binding.wrapper;
                        CoreManagerHolder.prepare(coreManager, core);
                        result = core.hasComplexEffect();
                    }
                    // A non-null answer from the core wins. Otherwise the constructor's Boolean is
                    // returned: built with true on a disposed stream, this returns true.
                    if (result != null) {
                        localValue = result;
                    }
                    if (hasListeners) {
                        // The duration is reported even when the core call was skipped; clock
                        // readings of 120 and 125 give each listener 5. If the thread check
                        // throws, nothing is recorded.
                        long duration = this.clock.getDuration(TimeUnit.MILLISECONDS) - start;
                        for (Provider2 listListener : (CopyOnWriteArrayList<Provider2>) this.listeners) {
                            listListener.record(duration);
                        }
                    }
                    return localValue;
                }
            default:
                {
                    StreamCore stream = this.context;
                    Object unit = Unit.INSTANCE;
                    boolean hasListeners = !this.listeners.isEmpty();
                    if (hasListeners) {
                        start = this.clock.getDuration(TimeUnit.MILLISECONDS);
                    }
                    boolean active = !stream.disposed;
                    CoreManagerHolder coreManager = stream.coreManager;
                    if (active) {
                        CoreThreadBinding binding = (CoreThreadBinding) coreManager.binding.getValue();
                        if (binding.threadId != Thread.currentThread().getId()) {
                            StringBuilder builder = new StringBuilder("Called on a thread with id [");
                            StringBuilders.appendDetails(builder);
                            String message = StringBuilders.appendAndBuild(builder, binding.threadId, ']');
                            throw new IllegalStateException(message);
                        }
                        LSCoreManagerWrapper core = binding.wrapper;
                        CoreManagerHolder.prepare(coreManager, core);
                        // The input must be a MatrixOutputRequest. Its outputIndex picks the
                        // output type, so index 1 uses the second entry of value, and its matrix
                        // is filled starting at its offset.
                        MatrixOutputRequest request = (MatrixOutputRequest) input;
                        LSCoreManagerOutputType[] types = (LSCoreManagerOutputType[]) this.value;
                        core.fillResultTextureTransformationMatrix(types[request.outputIndex], request.matrix, false, request.offset);
                        result = unit;
                    }
                    // result is Unit after a core call and null after a skip; either way the
                    // method returns Unit.
                    if (result != null) {
                        unit = result;
                    }
                    if (hasListeners) {
                        long duration = this.clock.getDuration(TimeUnit.MILLISECONDS) - start;
                        for (Provider2 listListener : (CopyOnWriteArrayList<Provider2>) this.listeners) {
                            listListener.record(duration);
                        }
                    }
                    return unit;
                }
        }
    }

    @Override
    public final Object apply(Object t) {
        // Both branches call process, so apply adds no behaviour of its own.
        switch (this.kind) {
            case 0:
                return process(t);
            default:
                return process(t);
        }
    }

    @Override
    public final Disposable startTimed(long time, Object input, AssetLoader onStarted, Transform onFinished) {
        switch (this.kind) {
            case 0:
                {
                    Preconditions.checkNotNullParameter(onStarted, "onStarted");
                    Preconditions.checkNotNullParameter(onFinished, "onFinished");
                    Disposable task;
                    // On a disposed stream the task comes from FlagCombiner.just with the fallback
                    // value, and the operation at time is marked complete right away. Otherwise a
                    // TimedCallTask carries the source, the input and both callbacks.
                    if (this.context.disposed) {
                        task = FlagCombiner.just(this.value);
                        StreamCore.completeOperation(this.context, time);
                    } else {
                        TimedCallTask call = new TimedCallTask(this.context, time, onStarted, this.value, this, input, onFinished, 3);
                        task = new Disposable(call, 0);
                    }
                    return task;
                }
            default:
                {
                    Preconditions.checkNotNullParameter(onStarted, "onStarted");
                    Preconditions.checkNotNullParameter(onFinished, "onFinished");
                    Disposable task;
                    // Same flow as kind 0, except that a disposed stream yields Unit and a live
                    // one uses a TimedResultTask, which carries no fallback value.
                    if (this.context.disposed) {
                        task = FlagCombiner.just(Unit.INSTANCE);
                        StreamCore.completeOperation(this.context, time);
                    } else {
                        TimedResultTask call = new TimedResultTask(this.context, time, onStarted, this, input, onFinished, 0);
                        task = new Disposable(call, 0);
                    }
                    return task;
                }
        }
    }

    @Override
    public final FlagCombiner startSync(Object input, AssetLoader onStarted, Transform onFinished) {
        switch (this.kind) {
            case 0:
                {
                    Preconditions.checkNotNullParameter(onStarted, "onStarted");
                    Preconditions.checkNotNullParameter(onFinished, "onFinished");
                    Disposable task;
                    // Like startTimed but with no time, and a disposed stream marks no operation
                    // complete; it only returns FlagCombiner.just of the fallback.
                    if (this.context.disposed) {
                        task = FlagCombiner.just(this.value);
                    } else {
                        SyncCallTask call = new SyncCallTask(this.context, onStarted, this.value, this, input, onFinished, 3);
                        task = new Disposable(call, 0);
                    }
                    return task;
                }
            default:
                {
                    Preconditions.checkNotNullParameter(onStarted, "onStarted");
                    Preconditions.checkNotNullParameter(onFinished, "onFinished");
                    Disposable task;
                    if (this.context.disposed) {
                        task = FlagCombiner.just(Unit.INSTANCE);
                    } else {
                        SyncResultTask call = new SyncResultTask(this.context, onStarted, this, input, onFinished, 1);
                        task = new Disposable(call, 0);
                    }
                    return task;
                }
        }
    }

    @Override
    public final Object invoke(TransformState p1) {
        // Kind 0 goes through apply and kind 1 goes straight to process; both reach process with
        // p1 as the input.
        switch (this.kind) {
            case 0:
                return apply(p1);
            default:
                return process(p1);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                {
                    // Prints the stored value followed by the suffix; true gives "true, trace:
                    // false]".
                    StringBuilder sb = new StringBuilder("");
                    sb.append(this.value);
                    sb.append(", trace: false]");
                    return sb.toString();
                }
            default:
                return Texts.concat(new StringBuilder(""), Unit.INSTANCE, ", trace: false]");
        }
    }

    @Override
    public final Observable timeout(long time, TimeUnit timeUnit) {
        switch (this.kind) {
            case 0:
                {
                    Preconditions.checkNotNullParameter(timeUnit, "timeUnit");
                    Deferred deferred = new Deferred(this, 1);
                    // Both kinds defer the source, wrap it and compose an IntervalMapper2 with the
                    // given time and unit. They differ only in the int codes passed: 1 and 1 for
                    // kind 0, 8 and 3 for kind 1.
                    return new WrappingObservable(deferred, 0).compose(new IntervalMapper2(time, timeUnit, this, 1));
                }
            default:
                {
                    Preconditions.checkNotNullParameter(timeUnit, "timeUnit");
                    Deferred deferred = new Deferred(this, 8);
                    return new WrappingObservable(deferred, 0).compose(new IntervalMapper2(time, timeUnit, this, 3));
                }
        }
    }
}
