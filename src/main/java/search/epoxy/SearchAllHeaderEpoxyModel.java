/*
 * Binds a section header in search results: g writes the title, the more-button label, top-padding
 * visibility, background and more-button state from the public fields into a
 * LayoutSearchAllHeaderItemBinding. A resource ID of -1 means unset and falls back to title or to
 * the default label. SearchAllHeaderHolder.bindView builds the binding and throws on the first
 * missing child; while holder.views is null, g does nothing.
 */
package search.epoxy;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.coroutines2.DispatchingClickListener;
import app.profile.ring.ProfileRingKt;
import app.search.databinding.LayoutSearchAllHeaderItemBinding;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import moj.feature.search.R;

public abstract class SearchAllHeaderEpoxyModel extends com.airbnb.epoxy.v_2<SearchAllHeaderEpoxyModel.SearchAllHeaderHolder> {

    public String title = "";

    /**
     * -1 means no resource; any other value is looked up with getString and takes precedence over
     * title.
     */
    public int titleRes = -1;

    public boolean grayBg;

    public ev0.a_2<kotlin.Unit> onMoreClick;

    /**
     * -1 selects R.string.search_more_label for the button.
     */
    public int searchMoreRes = -1;

    public boolean showTopPadding = true;

    @Override
    public final void g(SearchAllHeaderHolder holder) {
        LayoutSearchAllHeaderItemBinding binding = holder.views;
        if (binding != null) {
            // For example, titleRes = -1 with title = "Users" shows Users; once titleRes is set,
            // title is ignored.
            if (titleRes != -1) {
                binding.tvSearchHeader.setText(binding.root.getContext().getString(titleRes));
            } else {
                binding.tvSearchHeader.setText(title);
            }
            if (searchMoreRes != -1) {
                binding.tvSearchMoreBtn.setText(binding.root.getContext().getString(searchMoreRes));
            } else {
                binding.tvSearchMoreBtn.setText(binding.root.getContext().getString(R.string.search_more_label));
            }
            View viewTopPadding = binding.viewTopPadding;
            ProfileRingKt.setVisible(viewTopPadding, showTopPadding);

            if (grayBg) {
                binding.root.setBackgroundResource(moj.core.ui.R.color.surfaceSecondaryDark);
            } else {
                binding.root.setBackgroundResource(moj.core.ui.R.color.black);
            }

            // A non-null onMoreClick shows the button and installs a new DispatchingClickListener
            // holding this model. A null one only makes the button invisible and leaves any
            // listener set by an earlier bind.
            if (onMoreClick != null) {
                AppCompatTextView tvSearchMoreBtn = binding.tvSearchMoreBtn;
                ProfileRingKt.showView(tvSearchMoreBtn);
                binding.tvSearchMoreBtn.setOnClickListener(new DispatchingClickListener(this, 20));
            } else {
                AppCompatTextView tvSearchMoreBtn2 = binding.tvSearchMoreBtn;
                ProfileRingKt.makeInvisible(tvSearchMoreBtn2);
            }

        }
    }

    @Override
    public final int j() {
        return R.layout.layout_search_all_header_item;
    }

    public static final class SearchAllHeaderHolder extends EpoxyHolder {
        public LayoutSearchAllHeaderItemBinding views;

        @Override
        public final void bindView(View itemView) {
            // The root cast runs before any lookup, so an item view that is not a ConstraintLayout
            // fails with ClassCastException first.
            ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
            // i names the view being looked up so the exception reports the first one missing; the
            // order is tv_search_header, tv_search_more_btn, view_top_padding.
            int i = R.id.tv_search_header;
            TextView tvSearchHeader = (TextView) t6.b_2.a(i, itemView);
            if (tvSearchHeader != null) {
                i = R.id.tv_search_more_btn;
                AppCompatTextView tvSearchMoreBtn = (AppCompatTextView) t6.b_2.a(i, itemView);
                if (tvSearchMoreBtn != null) {
                    i = R.id.view_top_padding;
                    View viewTopPadding = t6.b_2.a(i, itemView);
                    if (viewTopPadding != null) {
                        this.views = new LayoutSearchAllHeaderItemBinding(constraintLayout, tvSearchHeader, tvSearchMoreBtn, viewTopPadding);
                        return;
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
