package moj.feature.search;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.post.repository.VideoFeedRepository;
import app.search2.SearchAutocompleteItem;

import search.PopularSearchItem;
import search.SearchComponentType;
import search.SearchEntity;
import search.SearchItem;
import search.presenter.SearchView2;

/**
 * The search screen's presenter: before anything is typed it shows the most posted audio tracks,
 * then the tracks whose name holds the query, and those tracks' names as suggestions under the
 * search box. A failed backend call shows an error and no rows.
 */
public final class SearchPresenter implements SearchMvpView {
    public static final int POPULAR_LIMIT = 20;

    private final VideoFeedRepository repository;
    private SearchView2 view;
    private String query = "";

    @Inject
    public SearchPresenter(VideoFeedRepository repository) {
        this.repository = repository;
    }

    public void takeView(SearchView2 view) {
        this.view = view;
        showEmptyState();
    }

    @Override
    public void attach(SearchView2 view) {
        takeView(view);
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void showEmptyState() {
        showAudio(null, SearchComponentType.POPULAR_AUDIO);
    }

    @Override
    public void showSearchResults() {
        showAudio(query.toLowerCase(Locale.ROOT), SearchComponentType.AUDIO_RESULTS);
    }

    /** Shows the popular tracks whose name holds the filter (all of them for null). */
    private void showAudio(String filter, SearchComponentType componentType) {
        if (view == null) {
            return;
        }
        List<String> ids = repository.popularAudio(POPULAR_LIMIT);
        List<SearchItem.AudioItem> items = new ArrayList<>();
        List<SearchAutocompleteItem> suggestions = new ArrayList<>();
        if (ids == null) {
            view.showMessageRes(in.calvirio.sharechat.R.string.oopserror);
        } else {
            for (String id : ids) {
                if (filter == null || id.toLowerCase(Locale.ROOT).contains(filter)) {
                    items.add(new SearchItem.AudioItem(new PopularSearchItem.AudioMeta(id, id), componentType));
                    if (filter != null && !id.equalsIgnoreCase(query)) {
                        suggestions.add(new SearchAutocompleteItem(SearchAutocompleteItem.SearchItemType2.QUERY, id,
                                null, null, null, null, null, null));
                    }
                }
            }
        }
        view.showItems(items);
        view.showSuggestions(suggestions);
    }

    @Override
    public void hideKeyboard() {
        if (view != null) {
            view.hideSoftKeyboard();
        }
    }

    @Override
    public void setQuery(String query) {
        this.query = query;
        if (view != null) {
            view.setQueryText(query);
        }
    }

    @Override
    public void onRetry() {
        onQueryTextChanged(query);
    }

    @Override
    public void onQueryTextChanged(String query) {
        this.query = query.trim();
        if (this.query.isEmpty()) {
            showEmptyState();
        } else {
            showSearchResults();
        }
    }

    @Override
    public void onSearchCleared() {
        setQuery("");
        showEmptyState();
    }

    @Override
    public void onSuggestionClicked(String suggestion) {
        setQuery(suggestion.trim());
        showSearchResults();
        hideKeyboard();
    }

    /** Post results are not listed on this screen. */
    @Override
    public void onPostClicked(SearchEntity tags, int position) {
    }

    @Override
    public void onHashtagClicked(String hashtagName) {
        onSuggestionClicked("#" + hashtagName);
    }

    /** User results are not listed on this screen. */
    @Override
    public void onBindItem(SearchItem.UserItem userItem, int position) {
    }

    @Override
    public void onItemSelected(SearchItem searchItem) {
        if (searchItem instanceof SearchItem.QueryItem) {
            onSuggestionClicked(((SearchItem.QueryItem) searchItem).getQuery());
        }
    }

    /** Impressions go to the analytics upload, which is not here. */
    @Override
    public void onItemViewed(SearchItem searchItem, int position) {
    }

    @Override
    public String getPageSourceName(int position, String sourceScreen, SearchItem searchItem) {
        return sourceScreen;
    }

    @Override
    public void onItemLongClicked(SearchItem searchItem) {
    }

    @Override
    public void onSearchResultTapped(SearchAutocompleteItem searchAutocompleteItem, String query, String section) {
        if (searchAutocompleteItem.getTitle() != null) {
            onSuggestionClicked(searchAutocompleteItem.getTitle());
        }
    }
}
