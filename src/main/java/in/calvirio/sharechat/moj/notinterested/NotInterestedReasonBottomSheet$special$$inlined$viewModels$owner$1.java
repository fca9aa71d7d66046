/*
 * Resolves the view model owner by running the given producer and casting its result to
 * ViewModelStoreOwner. A result of any other type fails with ClassCastException when the owner
 * lazy is first read.
 */
package in.calvirio.sharechat.moj.notinterested;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NotInterestedReasonBottomSheet$special$$inlined$viewModels$owner$1 extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public NotInterestedReasonBottomSheet$special$$inlined$viewModels$owner$1(NotInterestedReasonBottomSheet$viewModel$2 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
