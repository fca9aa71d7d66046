/*
 * Coroutine body that forwards a host joined time to the view model's liveStreamAnalyticsManager.
 * The constructor captures the time and the view model; create builds a fresh copy on a new
 * continuation, and invoke runs that copy's invokeSuspend with Unit, so each run starts clean. The
 * body never returns COROUTINE_SUSPENDED, so it completes in one step.
 */
package app.livestream.viewmodel;

import kotlin.ResultKt;
import app.store.StoreScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "moj.feature.live_stream_presentation.ui.base.LiveStreamCommonViewModel$updateHostLiveStreamJoinedTime$1", f = "LiveStreamCommonViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateHostJoinedTimeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveStreamCommonViewModel<Object, Object> $cache;
    public final long $joinedTime;

    // Arguments come as time, continuation, view model, an order that differs from the fields;
    // create passes them in this order when copying.
    public UpdateHostJoinedTimeContinuation(long j, Continuation continuation, LiveStreamCommonViewModel liveStreamCommonViewModel) {
        super(2, continuation);
        this.$cache = liveStreamCommonViewModel;
        this.$joinedTime = j;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LiveStreamCommonViewModel<Object, Object> liveStreamCommonViewModel = this.$cache;
        return (Continuation<Unit>) (Continuation) new UpdateHostJoinedTimeContinuation(this.$joinedTime, continuation, liveStreamCommonViewModel);
    }

    @Override
    public final Object invoke(Object storeScope, Object continuation) {
        // The first argument must be a StoreScope, or the cast throws ClassCastException before
        // any work is done.
        return ((UpdateHostJoinedTimeContinuation) (Object) create((StoreScope) storeScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result handed in here is rethrown before the analytics call, so the joined time
        // is not recorded on failure.
        ResultKt.throwOnFailure(obj);
        this.$cache.liveStreamAnalyticsManager.updateHostJoinedTime(this.$joinedTime);
        return Unit.INSTANCE;
    }
}
