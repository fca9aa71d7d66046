/*
 * Calls the owner producer and casts its result to ViewModelStoreOwner, which throws
 * ClassCastException if the producer returns anything else.
 */
package in.calvirio.sharechat.embed;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerLambda extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public StoreOwnerLambda(FragmentOwnerLambda ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
