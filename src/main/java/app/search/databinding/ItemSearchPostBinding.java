/*
 * Holds direct references to the views of one search-result post, so an adapter can fill them
 * without repeated lookups. The constructor only stores what it is given; finding the views is
 * left to whoever builds it.
 */
package app.search.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of item_search_post, a post of the search results. */
public final class ItemSearchPostBinding {
    public final ConstraintLayout root;
    public final ImageView ivAuthorBadge;
    public final ImageView ivPostThumbnail;
    public final TextView tvAuthorHandle;
    public final TextView tvPostCaption;
    /**
     * The play count is typed AppCompatTextView, unlike the caption and handle, so callers get the
     * narrower type without a cast.
     */
    public final AppCompatTextView tvPostPlayCount;

    public ItemSearchPostBinding(ConstraintLayout root, ImageView ivAuthorBadge, ImageView ivPostThumbnail,
            TextView tvAuthorHandle, TextView tvPostCaption, AppCompatTextView tvPostPlayCount) {
        this.root = root;
        this.ivAuthorBadge = ivAuthorBadge;
        this.ivPostThumbnail = ivPostThumbnail;
        this.tvAuthorHandle = tvAuthorHandle;
        this.tvPostCaption = tvPostCaption;
        this.tvPostPlayCount = tvPostPlayCount;
    }
}
