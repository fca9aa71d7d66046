/*
 * One row layout serves several result kinds, so the binding carries every view any of them might
 * use: the follow button, the delete icon, the profile badge, two logo sizes, a badge container
 * and three texts. All fields are final and are set once by the constructor, which finds no views
 * itself.
 */
package app.search.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import moj.feature.search.ui.all.SearchFollowButton;

/** View binding of layout_search_item, the row of a user, tag, query or audio result. */
public final class UserSearchItemBinding {
    public final ConstraintLayout rootView;
    public final SearchFollowButton btnFollow;
    public final ImageView ivDeleteSearch;
    public final ImageView ivProfileBadgeSearch;
    public final AppCompatImageView ivSearchLogo;
    public final AppCompatImageView ivSearchLogoSmall;
    /**
     * A container rather than a single image, so it can hold several creator badges.
     */
    public final LinearLayoutCompat llCreatorBadges;
    public final TextView tvDescSearch;
    public final TextView tvFooterSearch;
    public final TextView tvTitleSearch;
    /** A tag row's name: the same view as tvTitleSearch. */
    public final TextView tvTagName;

    public UserSearchItemBinding(ConstraintLayout rootView, SearchFollowButton btnFollow, ImageView ivDeleteSearch,
            ImageView ivProfileBadgeSearch, AppCompatImageView ivSearchLogo, AppCompatImageView ivSearchLogoSmall,
            LinearLayoutCompat llCreatorBadges, TextView tvDescSearch, TextView tvFooterSearch, TextView tvTitleSearch) {
        this.rootView = rootView;
        this.btnFollow = btnFollow;
        this.ivDeleteSearch = ivDeleteSearch;
        this.ivProfileBadgeSearch = ivProfileBadgeSearch;
        this.ivSearchLogo = ivSearchLogo;
        this.ivSearchLogoSmall = ivSearchLogoSmall;
        this.llCreatorBadges = llCreatorBadges;
        this.tvDescSearch = tvDescSearch;
        this.tvFooterSearch = tvFooterSearch;
        this.tvTitleSearch = tvTitleSearch;
        // Ten views are passed and tvTagName gets no argument of its own, so text set through it
        // replaces the title, and the other way round.
        this.tvTagName = tvTitleSearch;
    }
}
