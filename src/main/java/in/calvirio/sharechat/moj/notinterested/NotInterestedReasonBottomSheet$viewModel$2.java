/*
 * Produces the view model owner by returning the captured fragment itself, so the view model is
 * scoped to this sheet rather than to its parent or activity.
 */
package in.calvirio.sharechat.moj.notinterested;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NotInterestedReasonBottomSheet$viewModel$2 extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    public NotInterestedReasonBottomSheet$viewModel$2(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_viewModels;
    }
}
