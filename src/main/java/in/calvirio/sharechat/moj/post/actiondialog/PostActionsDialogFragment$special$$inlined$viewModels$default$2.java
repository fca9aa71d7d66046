/*
 * Wraps the owner supplier and casts its result to a view model store owner. The fragment puts
 * this inside a lazy with no locking, so the owner is resolved at most once, on the first access
 * to the view model.
 */
package in.calvirio.sharechat.moj.post.actiondialog;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PostActionsDialogFragment$special$$inlined$viewModels$default$2 extends Lambda implements Function0 {
    public final /* synthetic */ Function0 ownerProducer;

    public PostActionsDialogFragment$special$$inlined$viewModels$default$2(PostActionsDialogFragment$special$$inlined$viewModels$default$1 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
