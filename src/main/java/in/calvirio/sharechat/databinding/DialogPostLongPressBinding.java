/*
 * Holds the views of the post long-press dialog: a close icon, two option lists and the root
 * layout. The constructor only stores the views it is given. getRoot returns rootView, which the
 * ViewBinding interface requires. Nothing here looks up or checks a view.
 */
package in.calvirio.sharechat.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of dialog_post_long_press, as the build tools write it. */
public final class DialogPostLongPressBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView crossIcon;
    public final RecyclerView notInterestedOptions;
    public final RecyclerView profileActions;
    public final FrameLayout rootLayout;

    /**
     * No argument is checked for null, so the caller must pass views that have already been found.
     */
    public DialogPostLongPressBinding(FrameLayout rootView, ImageView crossIcon, RecyclerView notInterestedOptions, RecyclerView profileActions, FrameLayout rootLayout) {
        this.rootView = rootView;
        this.crossIcon = crossIcon;
        this.notInterestedOptions = notInterestedOptions;
        this.profileActions = profileActions;
        this.rootLayout = rootLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
