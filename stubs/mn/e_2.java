package mn;

import android.content.Context;
import android.location.LocationManager;

/**
 * Stand-in: Play services' GoogleApiAvailability under its minified name; d is the instance, e
 * tells whether location services can be used: 0 when the device has a location manager, else 1.
 */
public final class e_2 {
    public static final e_2 d = new e_2();

    public int e(Context context) {
        return context.getSystemService(LocationManager.class) != null ? 0 : 1;
    }
}
