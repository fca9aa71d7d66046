/*
 * A suspend lambda bound to a ReportSubmittedBottomSheet that replaces that sheet with the
 * report-received sheet. Each four-argument invoke builds a fresh copy bound to the same sheet and
 * runs it with Unit. The body shows ReportReceivedBottomSheet on the parent fragment manager and
 * then dismisses the submitted sheet.
 */
package in.calvirio.sharechat.moj.reportDialog;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import wu0.Continuation;

import yu0.DebugMetadata;
import yu0.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "in.calvirio.sharechat.moj.reportDialog.ReportSubmittedBottomSheet$showReportReceivedDialog$1", f = "ReportSubmittedBottomSheet.kt", l = {}, m = "invokeSuspend")
public final class ShowReceivedDialogContinuation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public final ReportSubmittedBottomSheet this$0;

    public ShowReceivedDialogContinuation(ReportSubmittedBottomSheet this$, Continuation<? super ShowReceivedDialogContinuation> continuation) {
        super(4, (Continuation) continuation);
        this.this$0 = this$;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object coroutineScope, Object context, Object activity, Object continuation) {
        // A new instance is created for each call. Only the last argument, the continuation, is
        // used.
        return new ShowReceivedDialogContinuation(this.this$0, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If resumed with a failure result, this rethrows, so nothing is shown or dismissed.
        ResultKt.throwOnFailure(obj);
        FragmentManager parentFragmentManager = this.this$0.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        // The received sheet is shown before this one is dismissed. dismissAllowingStateLoss keeps
        // the dismissal from throwing if state was already saved.
        ReportReceivedBottomSheet.Companion.show(parentFragmentManager);
        this.this$0.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
