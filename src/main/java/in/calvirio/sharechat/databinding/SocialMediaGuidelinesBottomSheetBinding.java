/*
 * Inflates the guidelines bottom sheet and holds its root and its list. inflate passes no parent,
 * so the layout parameters declared on the root are not applied at inflation. They only take
 * effect once whatever shows the sheet adds the root.
 */
package in.calvirio.sharechat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import in.calvirio.sharechat.R;

/** View binding of social_media_guidelines_bottom_sheet, as the build tools write it. */
public final class SocialMediaGuidelinesBottomSheetBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvGuideline;

    /**
     * Private: bindings only come from inflate.
     */
    private SocialMediaGuidelinesBottomSheetBinding(LinearLayout rootView, RecyclerView rvGuideline) {
        this.rootView = rootView;
        this.rvGuideline = rvGuideline;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SocialMediaGuidelinesBottomSheetBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.social_media_guidelines_bottom_sheet, null, false);
        // The call's result is cast to RecyclerView; a null result throws below, naming the
        // rv_guideline resource.
        RecyclerView list = (RecyclerView) t6.b_2.a(R.id.rv_guideline, root);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.rv_guideline)));
        }
        // The root is cast to LinearLayout, so the layout's top element must be one.
        return new SocialMediaGuidelinesBottomSheetBinding((LinearLayout) root, list);
    }
}
