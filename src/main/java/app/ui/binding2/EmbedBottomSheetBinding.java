/*
 * Holds the embed sheet's root and its four text views as set by the constructor. Unlike the
 * ViewBinding classes it has no getRoot, so callers read root directly.
 */
package app.ui.binding2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of bottom_sheet_embed, as the build tools write it. */
public final class EmbedBottomSheetBinding {
    public final ConstraintLayout root;
    public final TextView cancelButton;
    public final TextView copyCodeButton;
    public final TextView embedCodeText;
    public final TextView embedTitle;

    /**
     * Stores each argument as given, with no null checks.
     */
    public EmbedBottomSheetBinding(ConstraintLayout root, TextView cancelButton, TextView copyCodeButton, TextView embedCodeText, TextView embedTitle) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.copyCodeButton = copyCodeButton;
        this.embedCodeText = embedCodeText;
        this.embedTitle = embedTitle;
    }
}
