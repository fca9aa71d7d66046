/*
 * Holds the suspended state of sendFailedEvent in PostUploadService$ShowFailNotificationTask. The
 * fields keep the call's saved values and label tracks where it stopped, so the call can carry on
 * from that point when resumed.
 */
package in.calvirio.sharechat.creation.service;

import app.compose.draft.PostDraft;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "in.calvirio.sharechat.creation.service.PostUploadService$showFailNotification$2", f = "PostUploadService.kt", l = {931}, m = "invokeSuspend$sendFailedEvent")
public final class SendFailedEventContinuation extends ContinuationImpl {
    public long J$0;
    public int label;
    public PostUploadService this$0;
    public String L$0;
    public String L$1;
    public String L$2;
    public PostDraft postScope;
    public Object result;

    public SendFailedEventContinuation(Continuation<? super SendFailedEventContinuation> $completion) {
        super((Continuation) $completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Stores the incoming result and sets the sign bit of label before re-entering
        // sendFailedEvent with null arguments; the values the call needs come from this object's
        // fields.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PostUploadService$ShowFailNotificationTask.sendFailedEvent(null, null, null, null, this);
    }
}
