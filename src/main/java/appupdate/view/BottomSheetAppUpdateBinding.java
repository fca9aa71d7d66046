/*
 * Inflates the app-update sheet's layout and finds its title, description and two button views
 * once, in the constructor, so callers can reach them as fields.
 */
package appupdate.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import moj.feature.appupdate.R;

/** View binding of bottom_sheet_app_update: the update prompt's title, text and two buttons. */
public final class BottomSheetAppUpdateBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView description;
    public final TextView update;
    public final TextView cancel;

    private BottomSheetAppUpdateBinding(ConstraintLayout root) {
        this.root = root;
        // A missing id leaves its field null rather than failing here.
        title = root.findViewById(R.id.title);
        description = root.findViewById(R.id.description);
        update = root.findViewById(R.id.update);
        cancel = root.findViewById(R.id.cancel);
    }

    public static BottomSheetAppUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The view isn't attached to parent, which only supplies layout params; the layout's root
        // must be a ConstraintLayout or the cast throws.
        return new BottomSheetAppUpdateBinding((ConstraintLayout) inflater.inflate(R.layout.bottom_sheet_app_update, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
