/*
 * Turns the fragment supplier into a store-owner supplier. Each call invokes the wrapped supplier
 * and casts the result, so the fragment itself acts as the view-model store owner.
 */
package moj.feature.favourites.ui.editlist;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EditListFragment$ViewModelStoreOwnerSupplier extends Lambda implements Function0 {
    public final Function0 fragmentSupplier;

    public EditListFragment$ViewModelStoreOwnerSupplier(EditListFragment$FragmentSupplier function0) {
        super(0);
        this.fragmentSupplier = function0;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.fragmentSupplier.invoke();
    }
}
