/*
 * Keeps the header row's views: the group title, the more button and a spacer above them, each
 * stored as passed with no lookup.
 */
package app.search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout_search_all_header_item, the header above a group of search results. */
public final class LayoutSearchAllHeaderItemBinding {
    public final ConstraintLayout root;
    public final TextView tvSearchHeader;
    /**
     * Stored as the narrower AppCompatTextView type, so callers need no cast.
     */
    public final AppCompatTextView tvSearchMoreBtn;
    public final View viewTopPadding;

    public LayoutSearchAllHeaderItemBinding(ConstraintLayout root, TextView tvSearchHeader, AppCompatTextView tvSearchMoreBtn, View viewTopPadding) {
        this.root = root;
        this.tvSearchHeader = tvSearchHeader;
        this.tvSearchMoreBtn = tvSearchMoreBtn;
        this.viewTopPadding = viewTopPadding;
    }
}
