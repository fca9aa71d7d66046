/*
 * The store producer handed to createViewModelLazy. Each call passes the shared lazy owner and a
 * label to c0_2.a and returns that result.
 */
package moj.feature.favourites.ui.editlist;

import androidx.fragment.app.c0_2;

import functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class EditListFragment$ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        return c0_2.a(this.owner, "owner.viewModelStore");
    }

    public EditListFragment$ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }
}
