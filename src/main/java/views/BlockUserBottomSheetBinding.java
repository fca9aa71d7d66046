/*
 * Inflates the block-user sheet without attaching it and looks up the title, the description and
 * the two button views once, keeping them in public final fields. Callers get an instance only
 * through inflate and then add rootView where they need it.
 */
package views;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import in.calvirio.sharechat.R;

/** View binding of block_user_bottom_sheet: the two warning texts and the two buttons. */
public final class BlockUserBottomSheetBinding {
    public final ConstraintLayout rootView;
    public final TextView tvTitleWarningDialog;
    public final TextView tvDescWarningDialog;
    public final TextView blockButton;
    public final TextView cancelButton;

    private BlockUserBottomSheetBinding(ConstraintLayout root) {
        this.rootView = root;
        this.tvTitleWarningDialog = root.findViewById(R.id.tv_title_warning_dialog);
        this.tvDescWarningDialog = root.findViewById(R.id.tv_desc_warning_dialog);
        this.blockButton = root.findViewById(R.id.block_button);
        this.cancelButton = root.findViewById(R.id.cancel_button);
    }

    public static BlockUserBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The cast requires the layout's root element to be a ConstraintLayout. Passing false
        // leaves attaching to the caller, while parent still supplies layout params.
        return new BlockUserBottomSheetBinding((ConstraintLayout) inflater.inflate(R.layout.block_user_bottom_sheet, parent, false));
    }
}
