/*
 * Holds the report-submitted sheet's root layout and its views: the title, the description, block,
 * report and cancel controls, and a frame for tracking. The class only stores views that are
 * passed in already found.
 */
package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import moj.core.ui.custom.customText.CustomTextView;

/** View binding of bottom_sheet_report_submited, as the build tools write it. */
public final class BottomSheetReportSubmitedBinding {
    /**
     * The sheet's top layout, which getRoot also returns.
     */
    public final ConstraintLayout root;
    public final CustomTextView blockButton;
    public final Button cancelButton;
    public final CustomTextView reportButton;
    public final TextView reportDescription;
    public final FrameLayout reportTrackView;
    public final TextView title;

    /**
     * Stores each view as given, with no null or type checks, so whoever calls it must have found
     * every view first.
     */
    public BottomSheetReportSubmitedBinding(ConstraintLayout root, CustomTextView blockButton, Button cancelButton,
                                            CustomTextView reportButton, TextView reportDescription, FrameLayout reportTrackView,
                                            TextView title) {
        this.root = root;
        this.blockButton = blockButton;
        this.cancelButton = cancelButton;
        this.reportButton = reportButton;
        this.reportDescription = reportDescription;
        this.reportTrackView = reportTrackView;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
