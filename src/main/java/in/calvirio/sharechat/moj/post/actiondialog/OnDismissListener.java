/*
 * Runs as the private-video warning dialog's dismiss callback. Like the cancel handler, it logs an
 * event, here "dismiss", and has the adapter redraw the toggle with the negated requested state.
 * It takes no argument because the dismiss callback supplies no view.
 */
package in.calvirio.sharechat.moj.post.actiondialog;

import profile.actions.ActionItem;
import profile.actions.ProfileActionsAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OnDismissListener extends Lambda implements Function0 {
    public final /* synthetic */ ActionItem postAction;
    public final /* synthetic */ boolean isChecked;
    public final /* synthetic */ PostActionsDialogFragment fragment;

    public OnDismissListener(PostActionsDialogFragment postActionsDialogFragment, ActionItem actionItem, boolean isChecked) {
        super(0);
        this.fragment = postActionsDialogFragment;
        this.postAction = actionItem;
        this.isChecked = isChecked;
    }

    @Override
    public final Object invoke() {
        PostActionsDialogFragment postActionsDialogFragment = this.fragment;
        PostActionsDialogFragment.Companion companion = PostActionsDialogFragment.Companion;
        postActionsDialogFragment.getViewModel().logEvent(this.postAction.getActionName(), "dismiss");
        ProfileActionsAdapter adapter = this.fragment.adapter;
        if (adapter != null) {
            // Skipped while the adapter is null, so the redraw is only attempted once the list
            // exists.
            adapter.notifyToggleChanged(this.postAction.type, !this.isChecked);
        }
        return Unit.INSTANCE;
    }
}
