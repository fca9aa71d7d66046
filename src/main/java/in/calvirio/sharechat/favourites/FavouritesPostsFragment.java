/*
 * Shows the posts of one favourites list in a post grid. onCreate reads the list id from the
 * arguments. Once the view exists and an id is present, the fragment asks the injected presenter
 * for the empty state and then loads posts. Grid callbacks go through that presenter: messages go
 * to the "favouritePostsGrid" tag, hidden posts go to showPost and favourite changes go to
 * showFavouritePosts. Post clicks and onPostsLoaded are run as coroutine jobs through
 * launchContextSafeOnResume, and the second of these opens a share sheet. The presenter field must
 * be injected before any of these calls, or getPresenter throws.
 */
package in.calvirio.sharechat.favourites;

import android.os.Bundle;
import android.view.View;

import app.util7.FragmentExtensionsKt;

import favourites.FavouritesPostsListView;
import favourites.FavouritesPostsView;
import favourites.FavouritesViewItemClickJob;

import app.feed2.FeedPostItem;

import app.feed.base.PostActionView;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import postviews.PostActionListener;

import sharechat.library.cvo.FeedType;
import sharechat.library.cvo.ListType;

public final class FavouritesPostsFragment extends Hilt_FavouritesPostsFragment<FavouritesPostsListView> implements FavouritesPostsListView {

    public static final Companion Companion = new Companion(0);

    @Inject
    public FavouritesPostsView presenter;

    /**
     * Null when there are no arguments or no "key_list_id" entry; onViewCreated then neither shows
     * the empty state nor loads posts.
     */
    public String listId;

    public FavouritesPostsFragment() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        bundle = getArguments();
        listId = bundle != null ? bundle.getString("key_list_id") : null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        String str = listId;
        if (str != null) {
            // The empty state is requested before loadPosts(true), so it is in place before any
            // load starts.
            getPresenter().showEmptyState(str);
            loadPosts(true);
        }
    }

    @Override
    public final String getScreenName() {
        return "FavouritesPostsFragment";
    }

    /**
     * Throws while the injected field is unset, that is, until the parent class has bound the
     * fragment during onAttach.
     */
    public final FavouritesPostsView getPresenter() {
        FavouritesPostsView favouritesPostsView = this.presenter;
        if (favouritesPostsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return favouritesPostsView;
    }

    @Override
    public final void showGridMessage(String str) {
        getPresenter().showMessage("favouritePostsGrid", str);
    }

    @Override
    public final String getGridTag() {
        return "favouritePostsGrid";
    }

    @Override
    public final void onPostClicked(int i, FeedPostItem feedPostItem) {
        Intrinsics.checkNotNullParameter(feedPostItem, "postModel");
        // The job gets the clicked post, this fragment and the position i, and is handed to
        // launchContextSafeOnResume instead of running inline.
        FragmentExtensionsKt.launchContextSafeOnResume(this, new FavouritesViewItemClickJob(feedPostItem, this, i, null));
    }

    @Override
    public final void onPostsLoaded(FeedPostItem feedPostItem, boolean z, ListType listType) {
        Intrinsics.checkNotNullParameter(feedPostItem, "postModel");
        Intrinsics.checkNotNullParameter(listType, "listType");
        // This opens the share sheet for the post; z becomes the value stored under
        // "key_self_list", and listType is stored under "key_list_type".
        FragmentExtensionsKt.launchContextSafeOnResume(this, new LaunchShareBottomSheet(feedPostItem, this, z, listType, null));
    }

    @Override
    public final void changeFavourite(String str, ListType listType) {
        Intrinsics.checkNotNullParameter(listType, "listType");
        getPresenter().showFavouritePosts(str, listType);
    }

    @Override
    public final PostActionView<FavouritesPostsListView> getBasePresenter() {
        // The same object that getPresenter returns, so the base grid's post actions and this
        // fragment's calls reach one presenter.
        return getPresenter();
    }

    @Override
    public final PostActionListener createPostActionListener() {
        // Returning this compiles because the fragment's view interface is a PostActionListener,
        // so post actions from the grid come back here.
        return this;
    }

    @Override
    public final FeedType getFeedType() {
        return FeedType.FAVOURITES;
    }

    @Override
    public final int getPaddingTop() {
        return 0;
    }

    @Override
    public final void onPostHidden(FeedPostItem feedPostItem) {
        Intrinsics.checkNotNullParameter(feedPostItem, "post");
        // A hidden post is passed to the presenter's showPost unchanged.
        getPresenter().showPost(feedPostItem);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int i) {
            this();
        }
    }
}
