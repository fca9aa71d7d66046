/*
 * Supplies the creation extras for the edit-list view model. It resolves the shared lazy store
 * owner and returns that owner's default creation extras. It falls back to CreationExtras.Empty
 * when the owner offers no default factories or returns null. Because the store and factory
 * suppliers share the same Lazy, the owner is resolved only once.
 */
package moj.feature.favourites.ui.editlist;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class EditListFragment$CreationExtrasSupplier extends Lambda implements Function0 {
    public final Lazy owner;

    public EditListFragment$CreationExtrasSupplier(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}
