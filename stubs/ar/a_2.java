package ar;

import android.app.Activity;

/**
 * Stand-in: an outside helper under a minified name that the app applies to the legal-prompt
 * activity as it is created. Its library is not here; d(activity, flag) notes the activity and
 * the flag and changes nothing else.
 */
public final class a_2 {
    public static Activity lastActivity;
    public static boolean lastFlag;

    private a_2() {
    }

    public static void d(Activity activity, boolean flag) {
        lastActivity = activity;
        lastFlag = flag;
    }
}
