/*
 * Binds a query search result into the shared search-row layout: the title shows the trimmed
 * query, and the main logo, description, footer and follow button are hidden. The delete icon, and
 * optionally a small query logo, appear only when showDelete is set. Taps on the row and on the
 * delete icon pass the current item to the matching callback. The fields are read when binding and
 * again when a listener fires.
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
import moj.core.ui.R;
import moj.feature.search.ui.all.SearchFollowButton;
import search.SearchComponentType;
import search.SearchItem;

public abstract class SearchQueryModelBase extends com.airbnb.epoxy.v_2<SearchItemHolder> {

    /**
     * Defaults to a query item with an empty query string and an UNASSIGNED component type, so
     * callbacks get a non-null item when no item was set.
     */
    public SearchItem.QueryItem item = new SearchItem.QueryItem("", SearchComponentType.UNASSIGNED);

    public String query = "";

    public Function1<? super SearchItem.QueryItem, Unit> onQueryClick;

    public Function1<? super SearchItem.QueryItem, Unit> onDeleteClick;

    public boolean showDelete;

    public boolean showSmallLogo;

    @Override
    public final void g(SearchItemHolder holder) {
        UserSearchItemBinding binding = holder.binding;
        if (binding != null) {
            // Zeroes only the left padding and keeps the other three sides unchanged.
            binding.rootView.setPadding(0, binding.rootView.getPaddingTop(), binding.rootView.getPaddingRight(), binding.rootView.getPaddingBottom());
            // The stored query keeps its whitespace; only the displayed title is trimmed.
            binding.tvTitleSearch.setText(StringsKt.trim(query).toString());
            AppCompatImageView ivSearchLogo = binding.ivSearchLogo;
            ProfileRingKt.hideView(ivSearchLogo);
            TextView tvDescSearch = binding.tvDescSearch;
            ProfileRingKt.hideView(tvDescSearch);
            TextView tvFooterSearch = binding.tvFooterSearch;
            ProfileRingKt.hideView(tvFooterSearch);
            if (showDelete) {
                // The small logo shows only when both showDelete and showSmallLogo are true; every
                // other combination hides it.
                if (showSmallLogo) {
                    AppCompatImageView ivSearchLogoSmall = binding.ivSearchLogoSmall;
                    ProfileRingKt.showView(ivSearchLogoSmall);
                    binding.ivSearchLogoSmall.setImageResource(R.drawable.ic_query_small);
                } else {
                    AppCompatImageView ivSearchLogoSmall = binding.ivSearchLogoSmall;
                    ProfileRingKt.hideView(ivSearchLogoSmall);
                }
                ImageView ivDeleteSearch = binding.ivDeleteSearch;
                // showDelete is true in this branch, so the icon is always made visible here.
                ProfileRingKt.setVisible(ivDeleteSearch, showDelete);
                // Reads onDeleteClick and item when tapped, so it uses the values the fields hold
                // at that moment. A null callback makes the tap a no-op.
                binding.ivDeleteSearch.setOnClickListener(view -> {
                    if (onDeleteClick != null) {
                        onDeleteClick.invoke(item);
                    }
                });
                SearchFollowButton btnFollow = binding.btnFollow;
                ProfileRingKt.hideView(btnFollow);
            } else {
                AppCompatImageView ivSearchLogoSmall = binding.ivSearchLogoSmall;
                ProfileRingKt.hideView(ivSearchLogoSmall);
                ImageView ivDeleteSearch = binding.ivDeleteSearch;
                ProfileRingKt.hideView(ivDeleteSearch);
                SearchFollowButton btnFollow = binding.btnFollow;
                ProfileRingKt.hideView(btnFollow);
            }
            // Set in both branches; tapping anywhere on the row passes item to onQueryClick if
            // that callback is non-null.
            binding.rootView.setOnClickListener(view -> {
                if (onQueryClick != null) {
                    onQueryClick.invoke(item);
                }
            });
        }
    }

    @Override
    public final int j() {
        // Fully qualified because R in this file refers to the moj.core.ui resource class, which
        // supplies the ic_query_small drawable.
        return moj.feature.search.R.layout.layout_search_item;
    }
}
