/*
 * One method, which fills the given tags fragment's injected fields when the component injects it.
 */
package searchtags;

import moj.feature.search.tags.SearchTagFragment;

/** Hilt's injector of the search screen's hashtags tab, implemented by the fragment component. */
public interface SearchTagFragment_GeneratedInjector {
    void injectSearchTagFragment(SearchTagFragment fragment);
}
