/*
 * Keeps the live-stream row's views: the streamer's picture and badge, the name, the description,
 * the watcher count and the watch-live label. All fields are final and are set once by the
 * constructor, which looks nothing up, so the caller must pass views from the inflated layout.
 */
package app.search.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout_search_live_stream, the row of a live stream in the search results. */
public final class LayoutSearchLiveStreamBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView ivProfile;
    public final AppCompatImageView ivProfileBadge;
    public final TextView tvDescSearch;
    public final TextView tvName;
    public final TextView tvWatchCount;
    public final TextView tvWatchLive;

    public LayoutSearchLiveStreamBinding(ConstraintLayout root, AppCompatImageView ivProfile, AppCompatImageView ivProfileBadge,
            TextView tvDescSearch, TextView tvName, TextView tvWatchCount, TextView tvWatchLive) {
        this.root = root;
        this.ivProfile = ivProfile;
        this.ivProfileBadge = ivProfileBadge;
        this.tvDescSearch = tvDescSearch;
        this.tvName = tvName;
        this.tvWatchCount = tvWatchCount;
        this.tvWatchLive = tvWatchLive;
    }
}
