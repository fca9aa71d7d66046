/*
 * A zero-argument function that returns the fragment it was built with; it is the start of the
 * chain that lazily resolves the view-model store owner.
 */
package moj.feature.favourites.ui.editlist;

import androidx.fragment.app.Fragment;

import functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EditListFragment$FragmentSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public EditListFragment$FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
