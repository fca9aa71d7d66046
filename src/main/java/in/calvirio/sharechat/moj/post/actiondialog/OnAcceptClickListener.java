/*
 * Handles the confirm button of the private-video warning dialog. It logs an "accept" event for
 * the action, then sends the toggle to the view model together with the fragment's referrer and
 * source, so the change is applied only at this point. The fragment, the action and the requested
 * checked state are captured when the listener is built, because the dialog later calls back with
 * nothing but the clicked view.
 */
package in.calvirio.sharechat.moj.post.actiondialog;

import android.view.View;

import profile.actions.ActionItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OnAcceptClickListener extends Lambda implements Function1 {
    public final /* synthetic */ ActionItem postAction;
    public final /* synthetic */ boolean isChecked;
    public final /* synthetic */ PostActionsDialogFragment fragment;

    public OnAcceptClickListener(PostActionsDialogFragment postActionsDialogFragment, ActionItem actionItem, boolean isChecked) {
        super(1);
        this.fragment = postActionsDialogFragment;
        this.postAction = actionItem;
        this.isChecked = isChecked;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked view must be non-null, or this throws. Apart from that check, the view is
        // not used.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        PostActionsDialogFragment postActionsDialogFragment = this.fragment;
        PostActionsDialogFragment.Companion companion = PostActionsDialogFragment.Companion;
        postActionsDialogFragment.getViewModel().logEvent(this.postAction.getActionName(), "accept");
        PostActionDialogViewModel viewModel = this.fragment.getViewModel();
        ActionItem actionItem = this.postAction;
        boolean checked = this.isChecked;
        PostActionsDialogFragment postActionsDialogFragment2 = this.fragment;
        viewModel.onPostToggleOption(actionItem, checked, postActionsDialogFragment2.referrer, postActionsDialogFragment2.source);
        return Unit.INSTANCE;
    }
}
