package app.ui.binding2;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of a toolbar over Compose content (activity_language_change), as the build tools write it. */
public final class ComposeToolbarBinding {
    public final ConstraintLayout root;
    public final ComposeView composeView;
    public final Toolbar toolbar;

    public ComposeToolbarBinding(ConstraintLayout root, ComposeView composeView, Toolbar toolbar) {
        this.root = root;
        this.composeView = composeView;
        this.toolbar = toolbar;
    }
}
