/*
 * Its one method fills SearchActivity's injected members.
 */
package moj.feature.search;

/** Hilt's injector of the search screen, implemented by the activity component. */
public interface SearchActivity_GeneratedInjector {
    void injectSearchActivity(SearchActivity activity);
}
