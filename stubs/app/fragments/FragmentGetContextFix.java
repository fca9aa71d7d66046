package app.fragments;

import android.content.Context;

/** Stand-in: Hilt's FragmentGetContextFix under a renamed name; hands on to it. */
public final class FragmentGetContextFix {
    private FragmentGetContextFix() {
    }

    public static boolean isFragmentGetContextFixDisabled(Context context) {
        return dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
