/*
 * Binds the country code sheet's layout to typed fields. The caller inflates the layout and passes
 * its root, which must be a ConstraintLayout, and getRoot hands that root back. bind looks up the
 * search box, the back button and the list in that order, and the fields never change after
 * construction.
 */
package moj.feature.login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import moj.feature.login.R;

/** View binding of bottom_sheet_country_code. */
public final class BottomSheetCountryCodeBinding {
    private final ConstraintLayout rootView;
    public final EditText etSearchCountryCode;
    public final ImageView ivBackCountryCode;
    public final RecyclerView rvCountryCode;

    private BottomSheetCountryCodeBinding(ConstraintLayout rootView, EditText etSearchCountryCode, ImageView ivBackCountryCode, RecyclerView rvCountryCode) {
        this.rootView = rootView;
        this.etSearchCountryCode = etSearchCountryCode;
        this.ivBackCountryCode = ivBackCountryCode;
        this.rvCountryCode = rvCountryCode;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomSheetCountryCodeBinding bind(View rootView) {
        // id is set again before each lookup, so at the first missing view it still holds that
        // view's id and the exception names it. For example, if only the list is absent, the
        // message gives rv_country_code's resource name.
        int id = R.id.et_search_country_code;
        EditText search = rootView.findViewById(id);
        if (search != null) {
            id = R.id.iv_back_country_code;
            ImageView back = rootView.findViewById(id);
            if (back != null) {
                id = R.id.rv_country_code;
                RecyclerView list = rootView.findViewById(id);
                if (list != null) {
                    // The cast throws ClassCastException when the layout's root is another view
                    // type.
                    return new BottomSheetCountryCodeBinding((ConstraintLayout) rootView, search, back, list);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
