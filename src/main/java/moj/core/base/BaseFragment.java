package moj.core.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Base of the app's fragments. */
public abstract class BaseFragment extends Fragment {

    /** Leaves the screen as the back button would. */
    public void goBack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
