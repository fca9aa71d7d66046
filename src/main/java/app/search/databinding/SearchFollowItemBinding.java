/*
 * Holds the views of one autocomplete suggestion, from the root down to the follow button, as
 * final fields set once by the constructor. Nothing here finds or changes a view; an adapter binds
 * data by writing to these views.
 */
package app.search.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import moj.feature.search.ui.all.SearchFollowButton;

/** View binding of item_search_autocomplete: a suggestion row with its picture, texts and follow button. */
public final class SearchFollowItemBinding {
    public final ConstraintLayout rootView;
    /**
     * The follow button has the app's own SearchFollowButton type, so callers reach its methods
     * directly.
     */
    public final SearchFollowButton followButton;
    public final ImageView avatarIv;
    public final TextView titleTv;
    public final TextView subtitleTv;
    public final TextView actionTv;

    public SearchFollowItemBinding(ConstraintLayout rootView, SearchFollowButton followButton, ImageView avatarIv,
            TextView titleTv, TextView subtitleTv, TextView actionTv) {
        this.rootView = rootView;
        this.followButton = followButton;
        this.avatarIv = avatarIv;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.actionTv = actionTv;
    }
}
