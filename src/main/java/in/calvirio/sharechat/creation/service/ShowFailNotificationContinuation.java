/*
 * Holds the suspended state of getNotificationId in PostUploadService$ShowFailNotificationTask,
 * keeping the service, the post draft and the step reached in label for resumption.
 */
package in.calvirio.sharechat.creation.service;

import app.compose.draft.PostDraft;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "in.calvirio.sharechat.creation.service.PostUploadService$showFailNotification$2", f = "PostUploadService.kt", l = {915}, m = "invokeSuspend$getNotificationId")
public final class ShowFailNotificationContinuation extends ContinuationImpl {
    public int label;
    public PostUploadService this$0;
    public PostDraft postScope;
    public Object result;

    public ShowFailNotificationContinuation(Continuation<? super ShowFailNotificationContinuation> $completion) {
        super((Continuation) $completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Stores the result and marks label with its sign bit, then re-enters getNotificationId
        // with null arguments, which reads its state back from this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PostUploadService$ShowFailNotificationTask.getNotificationId(null, null, this);
    }
}
