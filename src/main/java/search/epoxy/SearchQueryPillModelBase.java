/*
 * Binds a search query into the pill layout. It gives the pill a minimum size of 34 dp in each
 * direction when it sits in a Flexbox layout, shows the trimmed query, and shows the delete icon
 * only when showDelete is set. Taps on the pill and on its delete icon pass the current item to
 * the matching callback.
 */
package search.epoxy;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.flexbox.FlexboxLayoutManager;

import app.profile.ring.ProfileRingKt;
import app.search.databinding.SearchImageItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import moj.feature.search.R;
import search.SearchComponentType;
import search.SearchItem;

public abstract class SearchQueryPillModelBase extends com.airbnb.epoxy.v_2<SearchPillHolder> {

    /**
     * Defaults to a query item with an empty string and an UNASSIGNED component type, so callbacks
     * get a non-null item when no item was set.
     */
    public SearchItem.QueryItem item = new SearchItem.QueryItem("", SearchComponentType.UNASSIGNED);

    public String query = "";

    public Function1<? super SearchItem.QueryItem, Unit> onQueryClick;

    public Function1<? super SearchItem.QueryItem, Unit> onDeleteClick;

    public boolean showDelete;

    @Override
    public final void g(SearchPillHolder holder) {
        SearchImageItemBinding binding = holder.binding;
        if (binding != null) {
            ViewGroup.LayoutParams layoutParams = binding.rootView.getLayoutParams();
            // Applies only when the pill sits under a FlexboxLayoutManager; other layout params,
            // or null, leave its size untouched.
            if (layoutParams instanceof FlexboxLayoutManager.LayoutParams flexLayoutParams) {
                Context context = binding.rootView.getContext();
                // Converts 34 dp to whole pixels for this view's context and uses the result as
                // both the minimum width and the minimum height.
                flexLayoutParams.setMinWidth(ProfileRingKt.dpToPxInt(34, context));
                Context context2 = binding.rootView.getContext();
                flexLayoutParams.setMinHeight(ProfileRingKt.dpToPxInt(34, context2));
            }
            // Only the displayed title is trimmed; the stored query keeps any whitespace.
            binding.titleTv.setText(StringsKt.trim(query).toString());
            if (showDelete) {
                ImageView ivQueryDelete = binding.ivQueryDelete;
                // showDelete is true in this branch, so the icon is always made visible.
                ProfileRingKt.setVisible(ivQueryDelete, showDelete);
                binding.ivQueryDelete.setOnClickListener(view -> {
                    if (onDeleteClick != null) {
                        onDeleteClick.invoke(item);
                    }
                });
            } else {
                ImageView ivQueryDelete = binding.ivQueryDelete;
                ProfileRingKt.hideView(ivQueryDelete);
            }
            // Reads onQueryClick and item at tap time; a null callback makes the tap a no-op.
            binding.rootView.setOnClickListener(view -> {
                if (onQueryClick != null) {
                    onQueryClick.invoke(item);
                }
            });
        }
    }

    /**
     * Uses the pill layout, not the search-row layout that the audio and query bases return.
     */
    @Override
    public final int j() {
        return R.layout.layout_search_item_pill;
    }
}
