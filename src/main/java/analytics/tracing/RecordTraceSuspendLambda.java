/*
 * Coroutine body that ComposeTracer.recordTrace passes to launchedEffect. When it runs, it stops
 * the trace for its tag with empty attributes and metrics.
 */
package analytics.tracing;

import coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import coroutineutil.CoroutineUtils;

import functions.Function2;

import app.video.helpers.CoroutineScope;

import stdlib.Unit;

import suspend.DebugMetadata;
import suspend.SuspendLambda;

@DebugMetadata(c = "in.calvirio.androidcommon.firebasescreentracer.ComposeTracer$RecordTrace$1", f = "ComposeTracer.kt", l = {}, m = "invokeSuspend")
public final class RecordTraceSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String traceTag;
    public final ComposeTracer tracer;

    public RecordTraceSuspendLambda(ComposeTracer composeTracer, String traceTag, Continuation<? super RecordTraceSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.traceTag = traceTag;
        this.tracer = composeTracer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a new copy holding the same tracer and tag, bound to the given
        // continuation.
        return (Continuation<Unit>) (Continuation) new RecordTraceSuspendLambda(this.tracer, this.traceTag, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RecordTraceSuspendLambda) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result, before the trace is stopped.
        CoroutineUtils.throwOnFailure(obj);
        // Mask 6 sets bits 2 and 4, so AppTracerDefaults.stopTrace replaces both null maps with
        // empty ones before it calls AppTracer.stopTrace.
        AppTracer.AppTracerDefaults.stopTrace(tracer.appTracer, traceTag, null, null, 6);
        return Unit.INSTANCE;
    }
}
