/*
 * Supplies the ViewModelStore for the sheet's view model by forcing the lazy owner and returning
 * that owner's store, so the view model lives as long as that owner.
 */
package in.calvirio.sharechat.moj.notinterested;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class NotInterestedReasonBottomSheet$special$$inlined$viewModels$1 extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public NotInterestedReasonBottomSheet$special$$inlined$viewModels$1(Lazy owner$delegate) {
        super(0);
        this.$owner$delegate = owner$delegate;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
