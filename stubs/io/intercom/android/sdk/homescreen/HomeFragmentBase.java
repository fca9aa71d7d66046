package io.intercom.android.sdk.homescreen;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in: the Intercom SDK's home screen (the SDK is not here, and the app opens none of its
 * screens). Its close control ({@link #kh}) leaves the screen as the back button would.
 */
public class HomeFragmentBase extends Fragment {
    public static void kh(HomeFragmentBase fragment, View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
