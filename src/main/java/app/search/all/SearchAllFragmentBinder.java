/*
 * A single method receives the fragment instance whose injected members are to be filled.
 */
package app.search.all;

import moj.feature.search.ui.all.SearchAllFragment;

/** Hilt's injector of the search screen's all tab, implemented by the fragment component. */
public interface SearchAllFragmentBinder {
    void bindFragment(SearchAllFragment fragment);
}
