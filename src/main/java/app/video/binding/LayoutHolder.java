/*
 * Holds the root view of a livestream video layout for callers to reach.
 */
package app.video.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The binding of layout_livestream_video: its root. */
public final class LayoutHolder {
    public final ConstraintLayout layout;

    public LayoutHolder(ConstraintLayout layout) {
        this.layout = layout;
    }
}
