/*
 * Holds the root LinearLayout of its layout and the ComposeView inside it. The caller finds and
 * passes both, and nothing here checks them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

/** View binding of a layout holding one ComposeView, as the build tools write it. */
public final class LinearComposeBinding {
    public final LinearLayout rootView;
    public final ComposeView composeView;

    public LinearComposeBinding(LinearLayout rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    public View getRoot() {
        return rootView;
    }
}
