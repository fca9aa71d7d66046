/*
 * Implements a suspend lambda as a SuspendLambda subclass that loops forever, removing stale
 * entries from the tracer's shared activeTraces map. create makes a fresh copy bound to a new
 * continuation, and invoke creates and starts it. Each invokeSuspend call does one removal pass
 * and then suspends on a one-minute delay before the next pass.
 */
package analytics.tracing;

import java.util.Iterator;
import java.util.Map;

import coroutines.Continuation;
import coroutineutil.CoroutineUtils;
import functions.Function2;
import kotlinx.coroutines.DelayKt;
import stdlib.Unit;
import suspend.SuspendLambda;

/**
 * Runs while the tracer lives: every minute it drops the active traces started longer than
 * MAX_AGE_MILLIS ago, which were never stopped.
 */
public final class TraceCleaner extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 5 * 60,000 ms = 300,000 ms, which is five minutes.
     */
    public static final long MAX_AGE_MILLIS = 5 * 60_000L;
    public final FirebaseScreenTracer tracer;

    public TraceCleaner(Continuation<? super TraceCleaner> continuation, FirebaseScreenTracer tracer) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.tracer = tracer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TraceCleaner((Continuation) continuation, tracer);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TraceCleaner) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure the coroutine was resumed with, such as cancellation during the
        // delay, which ends the loop.
        CoroutineUtils.throwOnFailure(result);
        // Each pass drops the stale traces, then waits a minute and resumes here.
        evictStale(System.currentTimeMillis());
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // When delay suspends, this returns COROUTINE_SUSPENDED and resumes in invokeSuspend a
        // minute later. If delay returns at once, the method recurses straight into the next pass.
        return DelayKt.delay(60_000L, this) == suspended ? suspended : invokeSuspend(result);
    }

    /** Drops the traces started more than MAX_AGE_MILLIS before now. */
    public final void evictStale(long now) {
        // Locks the map itself, so the tracer's other code must lock the same object for this to
        // keep it out.
        synchronized (tracer.activeTraces) {
            Iterator<Map.Entry<String, TraceEntry>> it = tracer.activeTraces.entrySet().iterator();
            while (it.hasNext()) {
                // The check is strictly greater than: a trace that started at 1,000 is 300,001 ms
                // old at 301,001 and is removed, but at exactly 300,000 ms it stays. Removing
                // through the iterator avoids ConcurrentModificationException.
                if (now - it.next().getValue().traceStartTimeInMillis > MAX_AGE_MILLIS) it.remove();
            }
        }
    }
}
