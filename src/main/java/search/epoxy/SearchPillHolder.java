/*
 * Builds a SearchImageItemBinding for the pill layout from its delete icon and title text. If
 * either lookup fails, it throws with the missing view's resource name.
 */
package search.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.search.databinding.SearchImageItemBinding;
import moj.feature.search.R;
import viewtools.ViewLookup;

public final class SearchPillHolder extends com.airbnb.epoxy.s_2 {
    public SearchImageItemBinding binding;

    @Override
    public final void a(View itemView) {
        // i tracks the ID being looked up, so the error below names the one that came back null.
        int i = R.id.iv_query_delete;
        ImageView imageView = (ImageView) ViewLookup.findChildView(i, itemView);
        if (imageView != null) {
            i = R.id.tv_query_title;
            TextView textView = (TextView) ViewLookup.findChildView(i, itemView);
            if (textView != null) {
                // Requires the root to be a ConstraintLayout for this cast. The title view is
                // passed before the delete icon.
                binding = new SearchImageItemBinding((ConstraintLayout) itemView, textView, imageView);
                return;
            }
        }
        String name = itemView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
