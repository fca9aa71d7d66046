/*
 * Suspend block that turns the shared bottom-sheet layout into the unblock confirmation. It
 * reports an unblock/shown screen event for the user through the view model. The title and
 * description are format strings filled with the handle name using the context held in L$1, while
 * the button texts are plain resources. The block and cancel buttons get listeners built from the
 * fragment, a fixed number and the user id. It has no suspension point and returns Unit.
 */
package moj.feature.privacy.ui.blockuser;

import android.content.Context;

import kotlin.jvm.functions.Function4;

import app.clicks.ClickListener;
import app.clicks.ClickDispatcher;

import views.BlockUserBottomSheetBinding;

import kotlinstd.Unit;

import continuation.Continuation;

import coroutinejvm.DebugMetadata;
import coroutinejvm.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import app.util7.ContextExtensionsKt;

/* compiled from: BlockUserBottomSheetFragment.kt */
@DebugMetadata(c = "moj.feature.privacy.ui.blockuser.BlockUserBottomSheetFragment$showUnblockDialog$1", f = "BlockUserBottomSheetFragment.kt", l = {}, m = "invokeSuspend")
public final class UnblockDialogCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public final String $handleName;
    public final BlockUserBottomSheetFragment $tmp0;
    public final String $userId;
    // Holds the context passed as invoke's second argument. It stays null on an instance that is
    // built but not run through invoke.
    public Context L$1;

    public UnblockDialogCoroutine(BlockUserBottomSheetFragment blockUserBottomSheetFragment, String userId, String handleName, Continuation<? super UnblockDialogCoroutine> continuation) {
        super(4, (Continuation) continuation);
        this.$tmp0 = blockUserBottomSheetFragment;
        this.$userId = userId;
        this.$handleName = handleName;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Context context = this.L$1;
        // The event is sent before the binding check, so it is recorded even if that check then
        // throws.
        this.$tmp0.getViewModel().handleAction(new BlockUserAction.TrackScreenEvent(this.$userId, "unblock", "shown", this.$tmp0.commentId));
        BlockUserBottomSheetFragment blockUserBottomSheetFragment = this.$tmp0;
        BlockUserBottomSheetBinding binding = blockUserBottomSheetFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        String handleName = this.$handleName;
        String userId = this.$userId;
        // Example: with handle abc, both title and description come from format strings filled
        // with abc through the context read above.
        binding.tvTitleWarningDialog.setText(ContextExtensionsKt.getFormattedString(context, moj.core.ui.R.string.unblock_dialog_title, handleName));
        binding.tvDescWarningDialog.setText(ContextExtensionsKt.getFormattedString(context, moj.core.ui.R.string.unblock_dialog_desc, handleName));
        binding.blockButton.setText(blockUserBottomSheetFragment.getString(moj.core.ui.R.string.unblock));
        binding.cancelButton.setText(blockUserBottomSheetFragment.getString(moj.core.R.string.moj_cancel));
        // These listener types and numbers differ from the block dialog's, but both capture the
        // same user id.
        binding.blockButton.setOnClickListener(new ClickListener(blockUserBottomSheetFragment, 26, userId));
        binding.cancelButton.setOnClickListener(new ClickDispatcher(blockUserBottomSheetFragment, 19, userId));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object context, Object activity, Object continuation) {
        // A new instance is made on each call, so L$1 is set only on the copy that runs and this
        // instance stays unchanged.
        UnblockDialogCoroutine unblockDialogCoroutine = new UnblockDialogCoroutine(this.$tmp0, this.$userId, this.$handleName, (Continuation) continuation);
        unblockDialogCoroutine.L$1 = (Context) context;
        return unblockDialogCoroutine.invokeSuspend(Unit.INSTANCE);
    }
}
