/*
 * Chooses the factory that builds the sheet's view model. It uses the owner's own default factory
 * when the owner offers one, and otherwise the default factory of the fragment that holds the view
 * model.
 */
package in.calvirio.sharechat.moj.notinterested;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class NotInterestedReasonBottomSheet$special$$inlined$viewModels$3 extends Lambda implements Function0 {
    public final Fragment $this_viewModels;
    public final Lazy $owner$delegate;

    public NotInterestedReasonBottomSheet$special$$inlined$viewModels$3(Fragment fragment, Lazy owner$delegate) {
        super(0);
        this.$this_viewModels = fragment;
        this.$owner$delegate = owner$delegate;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$owner$delegate.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // The assignment runs only when the owner implements HasDefaultViewModelProviderFactory;
        // if it does not, or it returns null, the fragment's factory is used. Here the owner is
        // the sheet itself, so the factory picked is the wrapped one from the base class.
        if (hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
