/*
 * Contract between the search screen and its presenter. It covers display calls (empty state,
 * results, keyboard, query text) and callbacks for typing, clearing, retrying, and clicks on
 * suggestions, posts, hashtags and items. It also covers item views, long clicks and autocomplete
 * taps. ZeroStateSource derives page source names for items shown before any search.
 */
package moj.feature.search;

import app.search2.SearchAutocompleteItem;

import ui.presenter.PresenterView;

import search.SearchEntity;
import search.SearchItem;

import search.presenter.SearchView2;

public interface SearchMvpView extends PresenterView<SearchView2> {

  void showEmptyState();

  void showSearchResults();

  void hideKeyboard();

  void setQuery(String query);

  void onRetry();

  void onQueryTextChanged(String query);

  void onSearchCleared();

  void onSuggestionClicked(String suggestion);

  void onPostClicked(SearchEntity tags, int position);

  void onHashtagClicked(String hashtagName);

  void onBindItem(SearchItem.UserItem userItem, int position);

  void onItemSelected(SearchItem searchItem);

  void onItemViewed(SearchItem searchItem, int position);

  String getPageSourceName(int position, String sourceScreen, SearchItem searchItem);

  void onItemLongClicked(SearchItem searchItem);

  void onSearchResultTapped(SearchAutocompleteItem searchAutocompleteItem, String query,
      String section);

  /**
   * Page source name for items shown in the zero state.
   */
  final class ZeroStateSource {
    public static String getZeroStateSource(SearchMvpView searchMvpView,
        SearchItem searchItem, int position) {
      // The source screen is fixed as "SearchZeroState". For position 3, the result is whatever
      // the implementation returns for (3, "SearchZeroState", item).
      return searchMvpView.getPageSourceName(position, "SearchZeroState", searchItem);
    }
  }
}
