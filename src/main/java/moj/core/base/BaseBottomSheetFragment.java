/*
 * Gives bottom sheets default names taken from the runtime class, and a dismissal that still works
 * after state is saved.
 */
package moj.core.base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Base of the app's bottom sheets. */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    /** Closes the sheet, also after its state is saved. */
    public void dismissSheet() {
        dismissAllowingStateLoss();
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    /** The tag the sheet logs under. */
    public String getTagName() {
        return getClass().getSimpleName();
    }

    /** The screen name the sheet is tracked under. */
    public String getCurrentScreenName() {
        // Follows getTagName, so a sheet that overrides only its tag name is also tracked under
        // that name.
        return getTagName();
    }
}
