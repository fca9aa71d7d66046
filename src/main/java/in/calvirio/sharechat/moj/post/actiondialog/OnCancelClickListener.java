/*
 * Handles the negative button of the private-video warning dialog. It logs a "cancel" event and
 * has the list adapter redraw the toggle in its state from before the click, so the switch does
 * not stay flipped for a change the view model never received.
 */
package in.calvirio.sharechat.moj.post.actiondialog;

import android.view.View;

import profile.actions.ActionItem;
import profile.actions.ProfileActionsAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OnCancelClickListener extends Lambda implements Function1 {
    public final /* synthetic */ ActionItem postAction;
    public final /* synthetic */ boolean isChecked;
    public final /* synthetic */ PostActionsDialogFragment fragment;

    public OnCancelClickListener(PostActionsDialogFragment postActionsDialogFragment, ActionItem actionItem, boolean isChecked) {
        super(1);
        this.fragment = postActionsDialogFragment;
        this.postAction = actionItem;
        this.isChecked = isChecked;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        PostActionsDialogFragment postActionsDialogFragment = this.fragment;
        PostActionsDialogFragment.Companion companion = PostActionsDialogFragment.Companion;
        postActionsDialogFragment.getViewModel().logEvent(this.postAction.getActionName(), "cancel");
        ProfileActionsAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            // The redraw uses the negation of the requested state, so a toggle switched on
            // (isChecked true) is drawn as off again. When the adapter is null there is no list to
            // redraw, and the step is skipped.
            adapter.notifyToggleChanged(this.postAction.type, !this.isChecked);
        }
        return Unit.INSTANCE;
    }
}
