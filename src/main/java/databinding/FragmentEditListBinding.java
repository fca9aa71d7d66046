/*
 * Holds the edit-list screen's views: back and save controls, the name and description fields, the
 * thumbnail and its change action, delete, and a privacy row with a toggle. The constructor stores
 * each view as given, and getRoot returns the top layout.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/** View binding of fragment_edit_list, as the build tools write it. */
public final class FragmentEditListBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final TextView changeThumbnail;
    public final AppCompatTextView deleteTv;
    public final EditText descriptionTv;
    public final EditText etListName;
    public final ImageView listThumbnail;
    public final View privacyBg;
    /**
     * A ConstraintLayout Group: changing its visibility changes the visibility of every view the
     * layout lists in it at once.
     */
    public final Group privacyGroup;
    public final SwitchCompat privacyToggle;
    public final TextView privacyTv;
    public final TextView saveButton;

    /**
     * Performs no lookups or checks; the caller passes views that were already found in
     * fragment_edit_list, in this order.
     */
    public FragmentEditListBinding(ConstraintLayout root, ImageView backButton, TextView changeThumbnail,
                                   AppCompatTextView deleteTv, EditText descriptionTv, EditText etListName,
                                   ImageView listThumbnail, View privacyBg, Group privacyGroup,
                                   SwitchCompat privacyToggle, TextView privacyTv, TextView saveButton) {
        this.root = root;
        this.backButton = backButton;
        this.changeThumbnail = changeThumbnail;
        this.deleteTv = deleteTv;
        this.descriptionTv = descriptionTv;
        this.etListName = etListName;
        this.listThumbnail = listThumbnail;
        this.privacyBg = privacyBg;
        this.privacyGroup = privacyGroup;
        this.privacyToggle = privacyToggle;
        this.privacyTv = privacyTv;
        this.saveButton = saveButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
