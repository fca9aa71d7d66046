/*
 * Inflates the profile settings layout and wraps its root, list and toolbar; the private
 * constructor leaves inflate as the only way to build one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.calvirio.sharechat.R;

/** View binding of the profile settings screen (profile_settings), as the build tools write it. */
public final class ProfileSettingsBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    private ProfileSettingsBinding(ConstraintLayout root, RecyclerView recyclerView, Toolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ProfileSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout root; when asked,
        // attaching is done by hand on the next line.
        View view = inflater.inflate(R.layout.profile_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // findViewById returns null for a missing id, so a layout without these views yields null
        // fields rather than an error; the root cast throws if the root is not a ConstraintLayout.
        return new ProfileSettingsBinding((ConstraintLayout) view, view.findViewById(R.id.recyclerView),
                view.findViewById(R.id.toolbar));
    }
}
