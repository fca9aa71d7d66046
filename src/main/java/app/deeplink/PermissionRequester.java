/*
 * Requests the listed runtime permissions from an activity under request code 1001.
 */
package app.deeplink;

import android.app.Activity;

public final class PermissionRequester {
    public static void requestPermissions(Activity activity, String[] permissionList) {
        activity.requestPermissions(permissionList, 1001);
    }
}
