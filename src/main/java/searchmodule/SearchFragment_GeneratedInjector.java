/*
 * One method, which fills the given search fragment's injected fields.
 */
package searchmodule;

import moj.feature.search.SearchFragment;

/** Hilt's injector of the search fragment, implemented by the fragment component. */
public interface SearchFragment_GeneratedInjector {
    void inject(SearchFragment fragment);
}
