/*
 * Supplies the view model store for the dialog's view model. It reads the shared lazy owner, which
 * resolves to the fragment, and returns that owner's store. A store is kept across configuration
 * changes, so the same view model instance comes back after recreation.
 */
package in.calvirio.sharechat.moj.post.actiondialog;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class PostActionsDialogFragment$special$$inlined$viewModels$default$3 extends Lambda implements Function0 {
    public final /* synthetic */ Lazy ownerLazy;

    public PostActionsDialogFragment$special$$inlined$viewModels$default$3(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
