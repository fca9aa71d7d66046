package r10;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/* Stand-in: a minified name of Hilt's runtime (hilt-android), handing on to the real type. */
public final class a_2 {
    private a_2() {
    }

    /** isFragmentGetContextFixDisabled. */
    public static boolean a(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
