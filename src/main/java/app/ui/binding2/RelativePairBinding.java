/*
 * Pairs the outer RelativeLayout of the handle nudge layout with the nudge view inside it. getRoot
 * hands back the outer one.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The view binding of layout_edit_profile_handle_nudge.xml (the edit-profile handle's coach mark):
 * the outer layout and the nudge inside it.
 */
public final class RelativePairBinding implements ViewBinding {
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;

    public RelativePairBinding(RelativeLayout leftLayout, RelativeLayout rightLayout) {
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    /**
     * Only the nudge is looked up, and the passed view itself is cast to RelativeLayout. The error
     * message names the id literally instead of reading it from resources.
     */
    public static RelativePairBinding bind(View view) {
        RelativeLayout nudge = view.findViewById(in.calvirio.sharechat.R.id.handle_info_nudge_view);
        if (nudge == null) {
            throw new NullPointerException("Missing required view with ID: handle_info_nudge_view");
        }
        return new RelativePairBinding((RelativeLayout) view, nudge);
    }

    @Override
    public View getRoot() {
        return leftLayout;
    }
}
