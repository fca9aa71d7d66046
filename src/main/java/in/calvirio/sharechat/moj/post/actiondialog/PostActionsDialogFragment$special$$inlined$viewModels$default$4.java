/*
 * Supplies the creation extras used when the dialog's view model is first built. It reads the
 * shared lazy owner. If that owner offers default extras, those are used; otherwise the empty
 * extras singleton is used.
 */
package in.calvirio.sharechat.moj.post.actiondialog;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class PostActionsDialogFragment$special$$inlined$viewModels$default$4 extends Lambda implements Function0 {
    public final /* synthetic */ Lazy ownerLazy;

    public PostActionsDialogFragment$special$$inlined$viewModels$default$4(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner access$viewModels$lambda1 = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
        // An owner that does not implement the default-factory interface gives null here, and that
        // null falls through to the empty extras. So a plain store owner yields
        // CreationExtras.Empty, and the view model factory never receives null extras.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = access$viewModels$lambda1 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) access$viewModels$lambda1 : null;
        CreationExtras defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}
