/*
 * Suspend block that turns the shared bottom-sheet layout into the block confirmation. When run,
 * it first reports a block/shown screen event for the user, including the fragment's comment id,
 * through the view model. It then sets the title, description and button texts from string
 * resources. It also attaches click listeners to the block and cancel buttons, each built from the
 * fragment, a fixed number and the user id. It has no suspension point and returns Unit after one
 * pass.
 */
package moj.feature.privacy.ui.blockuser;

import kotlin.jvm.functions.Function4;

import app.clicks.AdReplayClickListener;
import app.clicks.DispatchingClickListener;

import views.BlockUserBottomSheetBinding;

import kotlinstd.Unit;

import continuation.Continuation;

import coroutinejvm.DebugMetadata;
import coroutinejvm.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

/* compiled from: BlockUserBottomSheetFragment.kt */
@DebugMetadata(c = "moj.feature.privacy.ui.blockuser.BlockUserBottomSheetFragment$showBlockDialog$1", f = "BlockUserBottomSheetFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowBlockDialogCoroutine extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    // The fragment whose binding, view model, comment id and strings are used; it is captured at
    // construction.
    public final BlockUserBottomSheetFragment $tmp0;
    public final String $userId;

    public ShowBlockDialogCoroutine(BlockUserBottomSheetFragment blockUserBottomSheetFragment, String userId, Continuation<? super ShowBlockDialogCoroutine> continuation) {
        super(4, (Continuation) continuation);
        this.$tmp0 = blockUserBottomSheetFragment;
        this.$userId = userId;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it was resumed with is a failure; otherwise that value is ignored.
        ResultKt.throwOnFailure(obj);
        // The event is sent before the binding check, so it is recorded even if that check then
        // throws.
        this.$tmp0.getViewModel().handleAction(new BlockUserAction.TrackScreenEvent(this.$userId, "block", "shown", this.$tmp0.commentId));
        BlockUserBottomSheetFragment blockUserBottomSheetFragment = this.$tmp0;
        BlockUserBottomSheetBinding binding = blockUserBottomSheetFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        String userId = this.$userId;
        binding.tvTitleWarningDialog.setText(blockUserBottomSheetFragment.getString(moj.core.ui.R.string.block_user));
        binding.tvDescWarningDialog.setText(blockUserBottomSheetFragment.getString(moj.core.ui.R.string.block_dialog_desc));
        binding.blockButton.setText(blockUserBottomSheetFragment.getString(moj.core.R.string.block));
        binding.cancelButton.setText(blockUserBottomSheetFragment.getString(moj.core.R.string.moj_cancel));
        // The block and cancel buttons get different listener types, both bound to the same user
        // id.
        binding.blockButton.setOnClickListener(new AdReplayClickListener(blockUserBottomSheetFragment, 28, userId));
        binding.cancelButton.setOnClickListener(new DispatchingClickListener(blockUserBottomSheetFragment, 28, userId));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object context, Object activity, Object continuation) {
        // The scope, context and activity arguments are ignored; a fresh copy with the same fields
        // runs immediately with Unit.
        return new ShowBlockDialogCoroutine(this.$tmp0, this.$userId, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }
}
