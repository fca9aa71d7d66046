/*
 * Turns a typed query into rows for one search tab. The query is trimmed and kept in query. An
 * empty query goes to showEmptyState: for the audio tab that lists every popular track, and for
 * the other tabs it falls through to showSearchResults. A non-empty query goes straight to
 * showSearchResults, which picks showTags, showAll or showAudio by resultType. Each of these
 * returns at once while no view is attached, then asks the repository, and always ends by handing
 * the view a list, which is empty after an error message. Selecting a tag moves it to the front of
 * recentTags, which lives as long as the presenter, and opens that tag's feed.
 */
package moj.feature.search;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.post.repository.VideoFeedRepository;
import app.feed2.FeedPostItem;
import app.search2.SearchAutocompleteItem;

import in.calvirio.sharechat.videoplayer.VideoFeedType;

import navigation2.NavigationUtils;

import search.PopularSearchItem;
import search.SearchComponentType;
import search.SearchEntity;
import search.SearchItem;
import search.presenter.SearchView2;

import sharechat.library.cvo.TagEntity;

/**
 * The search screen's presenter. For the audio tab: before anything is typed it shows the most posted audio
 * tracks, then the tracks whose name holds the query. For the hashtags tab: the tags opened before and the top
 * tags, then the tags that hold the query. For the all tab: the top tags and the posts that hold the query.
 * A tag opens its feed, a post the player at that post. The audio tracks' names are the suggestions under the
 * search box. A failed backend call shows an error and no rows.
 */
public final class SearchPresenter implements SearchMvpView {
    /**
     * Caps the tags and audio ids on the hashtags and audio tabs and the posts on the all tab; the
     * all tab asks for only ALL_TAGS_LIMIT tags.
     */
    public static final int POPULAR_LIMIT = 20;
    public static final int ALL_TAGS_LIMIT = 5;

    /** Which rows this presenter gives: AUDIO_RESULTS, TAG_RESULTS or ALL_RESULTS. */
    public SearchComponentType resultType = SearchComponentType.AUDIO_RESULTS;

    /** The tags opened from the hashtags tab, the latest first. */
    public final List<TagEntity> recentTags = new ArrayList<>();

    /**
     * Opens a tag's feed; posts go through the static NavigationUtils.helper instead.
     */
    public NavigationUtils navigator = new NavigationUtils();

    private final VideoFeedRepository repository;
    private SearchView2 view;
    /**
     * Starts empty, so a view attached before any typing gets the empty state; onQueryTextChanged
     * stores it trimmed, setQuery stores it as given.
     */
    private String query = "";

    @Inject
    public SearchPresenter(VideoFeedRepository repository) {
        this.repository = repository;
    }

    /**
     * Attaching renders at once with the current resultType, so resultType must be set before this
     * call, as SearchTab.bind does.
     */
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
        // After this the show methods return before asking the repository, and hideKeyboard does
        // nothing.
        view = null;
    }

    @Override
    public void showEmptyState() {
        // Only the audio tab has a separate empty state; with no query the other tabs run the same
        // search with an empty string, which showTags uses to put recentTags first.
        if (resultType == SearchComponentType.AUDIO_RESULTS) {
            showAudio(null, SearchComponentType.POPULAR_AUDIO);
        } else {
            showSearchResults();
        }
    }

    @Override
    public void showSearchResults() {
        if (resultType == SearchComponentType.TAG_RESULTS) {
            showTags();
        } else if (resultType == SearchComponentType.ALL_RESULTS) {
            showAll();
        } else {
            // Lower-cased with the root locale, like the ids in showAudio, so the match ignores
            // case; for example, the query "Beat" matches the id "afro_beat_01".
            showAudio(query.toLowerCase(Locale.ROOT), SearchComponentType.AUDIO_RESULTS);
        }
    }

    /** The tags that hold the query; before anything is typed, the tags opened before come first. */
    private void showTags() {
        if (view == null) {
            return;
        }
        // A null list marks a failed call; an empty list only means there are no matches.
        List<TagEntity> tags = repository.searchTags(query, POPULAR_LIMIT);
        List<SearchItem> items = new ArrayList<>();
        if (tags == null) {
            // The error still falls through to showItems with an empty list, so the earlier rows
            // are cleared.
            view.showMessageRes(in.calvirio.sharechat.R.string.oopserror);
        } else {
            if (query.isEmpty()) {
                // Each recent tag is tagged RECENT_TAGS, the type onItemLongClicked checks before
                // it deletes one.
                for (TagEntity tag : recentTags) {
                    items.add(new SearchItem.TagItem(tag, SearchComponentType.RECENT_TAGS));
                }
            }
            for (TagEntity tag : tags) {
                items.add(new SearchItem.TagItem(tag, SearchComponentType.TAG_RESULTS));
            }
        }
        view.showItems(items);
    }

    /** The top tags and the posts that hold the query. */
    private void showAll() {
        if (view == null) {
            return;
        }
        // Two separate calls; if either one fails, nothing from the other is shown.
        List<TagEntity> tags = repository.searchTags(query, ALL_TAGS_LIMIT);
        List<FeedPostItem> posts = repository.searchPosts(query, POPULAR_LIMIT);
        List<SearchItem> items = new ArrayList<>();
        if (tags == null || posts == null) {
            view.showMessageRes(in.calvirio.sharechat.R.string.oopserror);
        } else {
            for (TagEntity tag : tags) {
                items.add(new SearchItem.TagItem(tag, SearchComponentType.ALL_RESULTS));
            }
            for (FeedPostItem post : posts) {
                // Each post row carries the query it was found by.
                items.add(new SearchItem.PostItem(post, SearchComponentType.ALL_RESULTS, query));
            }
        }
        view.showItems(items);
    }

    /** Shows the popular tracks whose name holds the filter (all of them for null). */
    private void showAudio(String filter, SearchComponentType componentType) {
        if (view == null) {
            return;
        }
        // The ids are fetched anew on every search and filtered here, so at most POPULAR_LIMIT
        // tracks can ever match.
        List<String> ids = repository.popularAudio(POPULAR_LIMIT);
        List<SearchItem.AudioItem> items = new ArrayList<>();
        List<SearchAutocompleteItem> suggestions = new ArrayList<>();
        if (ids == null) {
            view.showMessageRes(in.calvirio.sharechat.R.string.oopserror);
        } else {
            for (String id : ids) {
                // filter is already lower-cased; for example, the filter "lo" keeps "LoFi" and
                // drops "Rock".
                if (filter == null || id.toLowerCase(Locale.ROOT).contains(filter)) {
                    items.add(new SearchItem.AudioItem(new PopularSearchItem.AudioMeta(id, id), componentType));
                    // There are no suggestions in the empty state (filter is null), and a track
                    // whose id equals the query, ignoring case, is not suggested.
                    if (filter != null && !id.equalsIgnoreCase(query)) {
                        suggestions.add(new SearchAutocompleteItem(SearchAutocompleteItem.SearchItemType2.QUERY, id,
                                null, null, null, null, null, null));
                    }
                }
            }
        }
        view.showItems(items);
        // Suggestions are sent even after an error or in the empty state, as an empty list, which
        // replaces the old ones.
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
        // Stores the text untrimmed and runs no search; callers that want rows call
        // showSearchResults or showEmptyState next.
        this.query = query;
        if (view != null) {
            view.setQueryText(query);
        }
    }

    @Override
    public void onRetry() {
        // Repeats the last search with the stored query, going through the same trim-and-branch
        // path as typed text.
        onQueryTextChanged(query);
    }

    @Override
    public void onQueryTextChanged(String query) {
        // Trimming means input made only of whitespace counts as empty and shows the empty state.
        this.query = query.trim();
        if (this.query.isEmpty()) {
            showEmptyState();
        } else {
            showSearchResults();
        }
    }

    @Override
    public void onSearchCleared() {
        // setQuery does not render, so the empty state has to be shown here.
        setQuery("");
        showEmptyState();
    }

    @Override
    public void onSuggestionClicked(String suggestion) {
        // Leading and trailing spaces are dropped, as in onQueryTextChanged, so a picked
        // suggestion and a typed one search alike.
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
        // For example, the hashtag "dance" searches "#dance" with the current resultType.
        onSuggestionClicked("#" + hashtagName);
    }

    /** User results are not listed on this screen. */
    @Override
    public void onBindItem(SearchItem.UserItem userItem, int position) {
    }

    /** A query is searched; a tag opens its feed (and is kept as a recent tag); a post opens the player at it. */
    @Override
    public void onItemSelected(SearchItem searchItem) {
        if (searchItem instanceof SearchItem.QueryItem) {
            onSuggestionClicked(((SearchItem.QueryItem) searchItem).getQuery());
        } else if (searchItem instanceof SearchItem.TagItem && view != null) {
            TagEntity tag = ((SearchItem.TagItem) searchItem).data;
            // Dropping earlier copies by id before inserting at 0 keeps each tag once, with the
            // latest opened first; for example, [b, a] becomes [a, b] after a is opened.
            removeRecent(tag);
            recentTags.add(0, tag);
            navigator.openTagFeed(view.getContext2(), tag.getId(), tag.getTagName(), "search");
        } else if (searchItem instanceof SearchItem.PostItem && view != null) {
            FeedPostItem post = ((SearchItem.PostItem) searchItem).data;
            // A post item with no inner post is treated as having no audio.
            String audioId = post.getPost() != null ? post.getPost().getAudioId() : null;
            // The post is shown in the feed of its audio, which holds it; a post without audio in the main feed.
            VideoFeedType feedType = audioId != null ? VideoFeedType.VIDEO_WITH_SAME_AUDIO_FRESH : VideoFeedType.VIDEO_FEED;
            NavigationUtils.Helper.openVideoPosts(NavigationUtils.helper, view.getContext2(), post.getPostId(), "search", feedType, 0,
                    null, null, null, false, null, audioId, "search", null, audioId, searchItem.getComponentType().getComponentName(),
                    "SearchFragment", null, null, 0, null, false, null, null, false, null, null, null, null, null, false, null, 0, 0);
        }
    }

    private void removeRecent(TagEntity tag) {
        // Walks backwards so that removing at i leaves the indices still to visit unchanged; every
        // entry with the same id goes, not only the first.
        for (int i = recentTags.size() - 1; i >= 0; i--) {
            if (recentTags.get(i).getId().equals(tag.getId())) {
                recentTags.remove(i);
            }
        }
    }

    /** Impressions go to the analytics upload, which is not here. */
    @Override
    public void onItemViewed(SearchItem searchItem, int position) {
    }

    @Override
    public String getPageSourceName(int position, String sourceScreen, SearchItem searchItem) {
        // Hands back the caller's screen name unchanged, whatever the row.
        return sourceScreen;
    }

    /** A recent tag's delete icon: the tag is dropped from the recent tags. */
    @Override
    public void onItemLongClicked(SearchItem searchItem) {
        // Only recent tags can be deleted; a long click on any other row does nothing.
        if (searchItem instanceof SearchItem.TagItem && searchItem.getComponentType() == SearchComponentType.RECENT_TAGS) {
            removeRecent(((SearchItem.TagItem) searchItem).data);
            // Re-runs the current search so the row disappears; with an empty query this is the
            // hashtags tab's empty state.
            showSearchResults();
        }
    }

    @Override
    public void onSearchResultTapped(SearchAutocompleteItem searchAutocompleteItem, String query, String section) {
        // Items without a title are ignored.
        if (searchAutocompleteItem.getTitle() != null) {
            onSuggestionClicked(searchAutocompleteItem.getTitle());
        }
    }
}
