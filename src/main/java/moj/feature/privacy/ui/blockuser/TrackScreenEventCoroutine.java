/*
 * Suspend block that records one block-screen analytics event. It combines the action's user id,
 * type, action and comment id with the view model's current state referrer.
 * BlockUserViewModel.trackScreenEvent runs it on the IO dispatcher.
 */
package moj.feature.privacy.ui.blockuser;

import functions.Function2;

import kotlinstd.Unit;

import coroutinejvm.DebugMetadata;
import coroutinejvm.SuspendLambda;

import kotlin.ResultKt;

import continuation.Continuation;

import app.profile.privacy.BlockScreenEvent;

/* compiled from: BlockUserViewModel.kt */
@DebugMetadata(c = "moj.feature.privacy.ui.blockuser.BlockUserViewModel$trackScreenEvent$2", f = "BlockUserViewModel.kt", l = {}, m = "invokeSuspend")
public final class TrackScreenEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlockUserAction.TrackScreenEvent $event;
    public final BlockUserViewModel this$0;

    public TrackScreenEventCoroutine(Continuation continuation, BlockUserViewModel blockUserViewModel, BlockUserAction.TrackScreenEvent trackScreenEvent) {
        super(2, continuation);
        this.$event = trackScreenEvent;
        this.this$0 = blockUserViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Returns a fresh copy bound to the same view model and event but to the new continuation.
        return (Continuation<Unit>) (Continuation) new TrackScreenEventCoroutine(continuation, this.this$0, this.$event);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs a newly created copy at once, passing Unit as the resume value.
        return ((TrackScreenEventCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        BlockUserAction.TrackScreenEvent event = this.$event;
        // state is read at run time, so the event carries whatever referrer the view model holds
        // when it runs.
        this.this$0.analytics.recordEvent(new BlockScreenEvent(event.userId, event.type, event.action, event.commentId, this.this$0.state));
        return Unit.INSTANCE;
    }
}
