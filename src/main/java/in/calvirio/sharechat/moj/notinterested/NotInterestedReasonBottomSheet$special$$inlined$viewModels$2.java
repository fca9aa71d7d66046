/*
 * Supplies the creation extras used when the sheet's view model is built, reading them from the
 * lazily resolved owner.
 */
package in.calvirio.sharechat.moj.notinterested;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class NotInterestedReasonBottomSheet$special$$inlined$viewModels$2 extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public NotInterestedReasonBottomSheet$special$$inlined$viewModels$2(Lazy owner$delegate) {
        super(0);
        this.$owner$delegate = owner$delegate;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$owner$delegate.getValue();
        CreationExtras creationExtras = null;
        // An owner that does not expose default factories gives no extras, and a null result from
        // one that does is replaced too. The caller therefore always gets a non-null value, with
        // CreationExtras.Empty as the fallback.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }
        return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
    }
}
