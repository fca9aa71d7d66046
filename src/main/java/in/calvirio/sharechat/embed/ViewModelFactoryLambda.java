/*
 * Supplies the ViewModelProvider.Factory for the embed sheet's view model. It uses the default
 * factory of the owner that y0_2.a returns for the lazy when the owner offers one, and the
 * fragment's own otherwise.
 */
package in.calvirio.sharechat.embed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.y0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final Lazy $owner;
    public final Fragment this$0;

    public ViewModelFactoryLambda(Fragment fragment, Lazy lazy) {
        super(0);
        this.this$0 = fragment;
        this.$owner = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ViewModelStoreOwner viewModelStoreOwner = y0_2.a(this.$owner);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        // In EmbedBottomSheet the lazy holds the fragment itself, so the factory comes from
        // Hilt_EmbedBottomSheet.getDefaultViewModelProviderFactory, which wraps the default
        // factory with Hilt's.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.this$0.getDefaultViewModelProviderFactory();
        }
        // A null factory at this point throws instead of being returned.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
