package yo;

import com.google.android.gms.location.LocationResult;

/** Stand-in: Play services' LocationCallback under its minified name; b is onLocationResult. */
public abstract class b_2 {
    public void b(LocationResult result) {
    }
}
