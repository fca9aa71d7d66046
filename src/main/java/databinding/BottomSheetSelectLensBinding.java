/*
 * Holds the lens sheet's root layout and its list of lenses, both stored as passed to the
 * constructor with no lookup.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of bottom_sheet_select_lens: the sheet and its list of lenses. */
public final class BottomSheetSelectLensBinding {
    public final ConstraintLayout root;
    public final RecyclerView lensRv;

    /**
     * Performs no null checks on either view.
     */
    public BottomSheetSelectLensBinding(ConstraintLayout root, RecyclerView lensRv) {
        this.root = root;
        this.lensRv = lensRv;
    }
}
