/*
 * Gives dialogs a referrer, class-derived tags and a dismissal that still works after state is
 * saved; onSheetHidden is an empty hook that subclasses may override.
 */
package moj.core.base;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.model.Referrer;

/** Base of the app's dialogs. */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    /** Where the dialog was opened from. */
    public Referrer source = new Referrer();

    /** The tag this dialog logs under. */
    public String getLogTag() {
        return getClass().getSimpleName();
    }

    /** The tag the sheet is shown under. */
    public String getSheetTag() {
        // Follows getLogTag, so overriding the log tag also renames the tag the sheet is shown
        // under.
        return getLogTag();
    }

    /** Closes the sheet, even once the state is saved. */
    public void dismissSheet() {
        dismissAllowingStateLoss();
    }

    /** Called once the sheet is hidden. */
    public void onSheetHidden() {
    }
}
