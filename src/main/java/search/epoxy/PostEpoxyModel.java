/*
 * Binds a search-result row for a post: g writes the thumbnail with its size hints, the author
 * badge, handle, caption and play count into an ItemSearchPostBinding. It also sets a root click
 * listener that receives this model. Every value comes from the public fields, which
 * PostEpoxyModelImpl sets through its setters. PostHolder.bindView builds the binding and throws
 * on the first missing child; while holder.views is null, g does nothing.
 */
package search.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.favourites.select.FavouritesClickHandler;
import app.feed2.FeedPostItem;
import app.imageloader.ImageLoaderKt;
import app.profile.ring.ProfileRingKt;
import app.search.databinding.ItemSearchPostBinding;
import com.airbnb.epoxy.EpoxyHolder;
import search.SearchComponentType;
import search.SearchItem;

import moj.core.ui.R;

public abstract class PostEpoxyModel extends com.airbnb.epoxy.v_2<PostEpoxyModel.PostHolder> {

    /**
     * Never called in this file's code; the subclass compares and hashes it.
     */
    public ev0.l_2<? super SearchItem.PostItem, kotlin.Unit> onClick;

    public SearchItem.PostItem item = new SearchItem.PostItem(
            new FeedPostItem(null, null),
            SearchComponentType.UNASSIGNED,
            null
    );

    /**
     * Starts empty, like authorHandle, playCount and caption; only authorBadgeUrl and onClick
     * start null.
     */
    public String thumbnailUrl = "";

    /**
     * Both components start at 0, which g turns into null size hints.
     */
    public su0.m_2<Integer, Integer> photoResolution = new su0.m_2<>(0, 0);

    public String authorHandle = "";

    /**
     * Starts null, so the badge stays hidden until a non-blank URL is set.
     */
    public String authorBadgeUrl;

    public String playCount = "";

    public String caption = "";

    @Override
    public final void g(PostHolder holder) {
        ItemSearchPostBinding binding = holder.views;
        if (binding != null) {
            // The a and c components are unboxed here, so a null component would throw
            // NullPointerException.
            int resolutionFirst = photoResolution.a.intValue();
            int resolutionSecond = photoResolution.c.intValue();
            ImageView ivPostThumbnail = binding.ivPostThumbnail;
            String url = thumbnailUrl;
            // A zero component becomes null before loadImageWithOptions: for (720, 0) the call
            // gets 720 and null, and for (0, 0) both are null.
            Integer firstOrNull = resolutionFirst != 0 ? Integer.valueOf(resolutionFirst) : null;
            // The thumbnail uses surfaceSecondaryDark as its placeholder color.
            ImageLoaderKt.loadImageWithOptions(ivPostThumbnail, url, R.color.surfaceSecondaryDark, null, null, false, null, null, firstOrNull, resolutionSecond != 0 ? Integer.valueOf(resolutionSecond) : null, null, 64764);
            String badgeUrl = authorBadgeUrl;
            // The badge is shown and loaded only for a non-null URL for which kotlin.text.StringsKt.isBlank returns
            // false. Otherwise the view is hidden.
            boolean badgeMissing = !(badgeUrl != null && !kotlin.text.StringsKt.isBlank(badgeUrl));
            if (!badgeMissing) {
                ImageView ivAuthorBadge = binding.ivAuthorBadge;
                ProfileRingKt.showView(ivAuthorBadge);
                ImageView ivAuthorBadge2 = binding.ivAuthorBadge;
                ImageLoaderKt.loadImageWithOptions(ivAuthorBadge2, badgeUrl, null, null, null, false, null, null, null, null, null, 65534);
            } else {
                ImageView ivAuthorBadge3 = binding.ivAuthorBadge;
                ProfileRingKt.hideView(ivAuthorBadge3);
            }
            binding.tvAuthorHandle.setText(authorHandle);
            binding.tvPostCaption.setText(caption);
            binding.tvPostPlayCount.setText(playCount);
            // A new FavouritesClickHandler holding this model is installed on every bind.
            binding.root.setOnClickListener(new FavouritesClickHandler(this, 13));
        }
    }

    @Override
    public final int j() {
        return moj.feature.search.R.layout.item_search_post;
    }

    /**
     * Holds the binding for one post row; views stays null until bindView succeeds.
     */
    public static final class PostHolder extends EpoxyHolder {
        public ItemSearchPostBinding views;

        @Override
        public final void bindView(View itemView) {
            // i tracks the ID under test so the exception names the first missing view. The order
            // is cl_author_handle_badge, iv_author_badge, iv_post_thumbnail, tv_author_handle,
            // tv_post_caption, tv_post_play_count. The author-badge container must be present but
            // is not kept.
            int i = moj.feature.search.R.id.cl_author_handle_badge;
            if (((ConstraintLayout) t6.b_2.a(i, itemView)) != null) {
                i = moj.feature.search.R.id.iv_author_badge;
                ImageView ivAuthorBadge = (ImageView) t6.b_2.a(i, itemView);
                if (ivAuthorBadge != null) {
                    i = moj.feature.search.R.id.iv_post_thumbnail;
                    ImageView ivPostThumbnail = (ImageView) t6.b_2.a(i, itemView);
                    if (ivPostThumbnail != null) {
                        i = moj.feature.search.R.id.tv_author_handle;
                        TextView tvAuthorHandle = (TextView) t6.b_2.a(i, itemView);
                        if (tvAuthorHandle != null) {
                            i = moj.feature.search.R.id.tv_post_caption;
                            TextView tvPostCaption = (TextView) t6.b_2.a(i, itemView);
                            if (tvPostCaption != null) {
                                i = moj.feature.search.R.id.tv_post_play_count;
                                AppCompatTextView tvPostPlayCount = (AppCompatTextView) t6.b_2.a(i, itemView);
                                if (tvPostPlayCount != null) {
                                    // The item view must itself be a ConstraintLayout, or this
                                    // cast throws ClassCastException.
                                    this.views = new ItemSearchPostBinding((ConstraintLayout) itemView, ivAuthorBadge, ivPostThumbnail, tvAuthorHandle, tvPostCaption, tvPostPlayCount);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(i);
            // For example, a layout lacking tv_post_caption fails here with that resource name
            // after four lookups succeed.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
