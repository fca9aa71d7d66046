/*
 * Chooses the factory that builds the dialog's view model. The owner from the shared lazy is asked
 * for its default factory first; if it offers none, the fragment's own default factory is used.
 * The owner here resolves to the fragment, so both paths ask the same object. The store and extras
 * helpers read the same lazy, which keeps all three parts of view model creation on one owner.
 */
package in.calvirio.sharechat.moj.post.actiondialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class PostActionsDialogFragment$special$$inlined$viewModels$default$5 extends Lambda implements Function0 {
    public final /* synthetic */ Fragment fragment;
    public final /* synthetic */ Lazy ownerLazy;

    public PostActionsDialogFragment$special$$inlined$viewModels$default$5(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner access$viewModels$lambda1 = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        if (access$viewModels$lambda1 instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) access$viewModels$lambda1;
        }
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        if (defaultViewModelProviderFactory == null) {
            // Fallback for an owner that does not implement HasDefaultViewModelProviderFactory, or
            // one that returns no factory.
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // If both sources return null, this fails here with a null-pointer error, before the view
        // model provider tries to use the factory.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
