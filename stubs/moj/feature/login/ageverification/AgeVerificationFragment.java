package moj.feature.login.ageverification;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in: the age verification step of sign-in (sign-in is not here). It is added to the given
 * manager with its arguments and shows nothing.
 */
public class AgeVerificationFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public static void launch(FragmentManager fragmentManager, String referrer, String source, String dob, boolean fromSettings) {
            Bundle args = new Bundle();
            args.putString("REFERRER", referrer);
            args.putString("SOURCE", source);
            args.putString("DOB", dob);
            args.putBoolean("FROM_SETTINGS", fromSettings);
            AgeVerificationFragment fragment = new AgeVerificationFragment();
            fragment.setArguments(args);
            fragmentManager.beginTransaction().add(fragment, "AgeVerificationFragment").commitAllowingStateLoss();
        }
    }
}
