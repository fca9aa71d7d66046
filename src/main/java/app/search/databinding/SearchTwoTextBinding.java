/*
 * Keeps two text views as passed; the constructor copies each argument into a final field, so both
 * may be the same view.
 */
package app.search.databinding;

import androidx.appcompat.widget.AppCompatTextView;

/** View binding of viewholder_result_search_guide: one text view, the chip itself. */
public final class SearchTwoTextBinding {
    public final AppCompatTextView rootView;
    public final AppCompatTextView secondaryTv;

    public SearchTwoTextBinding(AppCompatTextView rootView, AppCompatTextView secondaryTv) {
        this.rootView = rootView;
        this.secondaryTv = secondaryTv;
    }
}
