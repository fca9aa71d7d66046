/*
 * Gives fragments class-derived names, and a back action routed through the activity's back
 * dispatcher.
 */
package moj.core.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Base of the app's fragments. */
public abstract class BaseFragment extends Fragment {

    /** The fragment's name in logs; a screen names itself. */
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    /** The screen's name in analytics; a screen names itself. */
    public String getCurrentScreenName() {
        return getFragmentName();
    }

    /** Leaves the screen as the back button would. */
    public void goBack() {
        FragmentActivity activity = getActivity();
        // A fragment that is no longer attached has no activity, so goBack then does nothing
        // instead of throwing.
        if (activity != null) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
