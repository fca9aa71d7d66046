package app.fragments;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/* Stand-in: Hilt's FragmentGetContextFix flag under a renamed name; hands on to the real one. */
public final class FragmentContextFix {
    private FragmentContextFix() {
    }

    /** The flag that lets a detached fragment's getContext still return its wrapper. */
    public static boolean isFragmentContextFixEnabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
