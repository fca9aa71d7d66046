/*
 * Supplies the owner of the view model store for the dialog's view model. It returns the fragment
 * itself, so the view model is scoped to this fragment and not to its activity or parent.
 */
package in.calvirio.sharechat.moj.post.actiondialog;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PostActionsDialogFragment$special$$inlined$viewModels$default$1 extends Lambda implements Function0 {
    public final /* synthetic */ Fragment fragment;

    public PostActionsDialogFragment$special$$inlined$viewModels$default$1(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
