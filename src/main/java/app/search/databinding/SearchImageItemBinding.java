/*
 * Keeps a pill's root, title and delete icon as final fields set once by the constructor, which
 * performs no lookup.
 */
package app.search.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout_search_item_pill: a pill with a title and a delete icon ({@code imageView} is that icon). */
public final class SearchImageItemBinding {
    public final ConstraintLayout rootView;
    public final TextView titleTv;
    public final ImageView ivQueryDelete;
    public final ImageView imageView;

    public SearchImageItemBinding(ConstraintLayout rootView, TextView titleTv, ImageView ivQueryDelete) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.ivQueryDelete = ivQueryDelete;
        // Only three views are passed, so a listener or image set through either name lands on the
        // same view.
        this.imageView = ivQueryDelete;
    }
}
