/*
 * Store producer for the bottom sheet's view-model lazy: it passes the shared owner lazy and the
 * message owner.viewModelStore to c0_2.a and returns whatever that call returns.
 */
package moj.feature.privacy.ui.blockuser;

import androidx.fragment.app.c0_2;

import kotlin.jvm.internal.Lambda;

import functions.Function0;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        return c0_2.a(this.$owner$delegate, "owner.viewModelStore");
    }
}
