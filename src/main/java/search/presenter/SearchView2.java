/*
 * Declares what a search presenter may ask of its screen: replace the shown rows, fill the query
 * box and hide the keyboard. It also covers whatever ToastHost requires, plus optional
 * suggestions.
 */
package search.presenter;

import java.util.List;

import moj.core.base.ToastHost;

import app.search2.SearchAutocompleteItem;

import search.SearchItem;

/** The search screen as its presenter sees it. */
public interface SearchView2 extends ToastHost {

    /** Shows these rows in place of the ones shown before. */
    void showItems(List<? extends SearchItem> items);

    /** Puts this text in the search box. */
    void setQueryText(String query);

    void hideSoftKeyboard();

    /** Shows these suggestions under the search box, none for an empty list; a view without suggestion rows shows none. */
    default void showSuggestions(List<SearchAutocompleteItem> suggestions) {
    }
}
