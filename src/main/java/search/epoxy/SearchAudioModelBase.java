/*
 * Binds an audio search result into the shared search-row layout. The title shows the trimmed
 * name, while both logos, the description and the footer are hidden. The delete icon appears only
 * when showDelete is set. Taps on the row and on the delete icon pass the current item to the
 * matching callback.
 */
package search.epoxy;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.profile.ring.ProfileRingKt;
import app.search.databinding.UserSearchItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import moj.feature.search.R;
import moj.feature.search.ui.all.SearchFollowButton;
import search.PopularSearchItem;
import search.SearchComponentType;
import search.SearchItem;

public abstract class SearchAudioModelBase extends com.airbnb.epoxy.v_2<SearchItemHolder> {

    /**
     * Defaults to an audio item built from AudioMeta(0) and an UNASSIGNED component type, so
     * callbacks get a non-null item when setItem is never called.
     */
    public SearchItem.AudioItem item = new SearchItem.AudioItem(new PopularSearchItem.AudioMeta(0), SearchComponentType.UNASSIGNED);

    public String name = "";

    public Function1<? super SearchItem.AudioItem, Unit> onItemClick;

    public Function1<? super SearchItem.AudioItem, Unit> onDeleteClick;

    public boolean showDelete;

    @Override
    public final void g(SearchItemHolder holder) {
        UserSearchItemBinding binding = holder.binding;
        // A holder without a binding is skipped entirely, leaving the view as it was.
        if (binding != null) {
            // Zeroes only the left padding and keeps the top, right and bottom values the layout
            // already has.
            binding.rootView.setPadding(0, binding.rootView.getPaddingTop(), binding.rootView.getPaddingRight(), binding.rootView.getPaddingBottom());
            binding.tvTitleSearch.setText(StringsKt.trim(name).toString());
            AppCompatImageView ivSearchLogoSmall = binding.ivSearchLogoSmall;
            ProfileRingKt.hideView(ivSearchLogoSmall);
            AppCompatImageView ivSearchLogo = binding.ivSearchLogo;
            ProfileRingKt.hideView(ivSearchLogo);
            TextView tvDescSearch = binding.tvDescSearch;
            ProfileRingKt.hideView(tvDescSearch);
            TextView tvFooterSearch = binding.tvFooterSearch;
            ProfileRingKt.hideView(tvFooterSearch);
            if (showDelete) {
                ImageView ivDeleteSearch = binding.ivDeleteSearch;
                // showDelete is true in this branch, so this always makes the icon visible.
                ProfileRingKt.setVisible(ivDeleteSearch, showDelete);
                // The listener reads onDeleteClick and item at tap time, not at bind time, so it
                // uses whatever the fields hold then. A null callback makes the tap a no-op.
                binding.ivDeleteSearch.setOnClickListener(view -> {
                    if (onDeleteClick != null) {
                        onDeleteClick.invoke(item);
                    }
                });
                // The follow button is hidden in both branches, so it never shows on an audio row.
                SearchFollowButton btnFollow = binding.btnFollow;
                ProfileRingKt.hideView(btnFollow);
            } else {
                ImageView ivDeleteSearch = binding.ivDeleteSearch;
                ProfileRingKt.hideView(ivDeleteSearch);
                SearchFollowButton btnFollow = binding.btnFollow;
                ProfileRingKt.hideView(btnFollow);
            }
            binding.rootView.setOnClickListener(view -> {
                if (onItemClick != null) {
                    onItemClick.invoke(item);
                }
            });
        }
    }

    /**
     * The query model's base returns the same row layout, so both kinds of row share one view
     * structure.
     */
    @Override
    public final int j() {
        return R.layout.layout_search_item;
    }
}
