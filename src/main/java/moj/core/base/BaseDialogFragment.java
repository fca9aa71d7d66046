package moj.core.base;

import androidx.appcompat.app.AppCompatDialogFragment;

/** Base of the app's dialogs. */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    /** The tag this dialog logs under. */
    public String getLogTag() {
        return getClass().getSimpleName();
    }
}
