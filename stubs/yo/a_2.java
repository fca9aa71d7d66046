package yo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in: Play services' FusedLocationProviderClient under its minified name, over the platform's
 * location manager (network provider): c requests updates, b removes them.
 */
@SuppressLint("MissingPermission")
public class a_2 extends nn.d_2 {
    private final LocationManager manager;
    private final Map<b_2, LocationListener> listeners = new HashMap<>();

    public a_2(Context context) {
        this.manager = context.getSystemService(LocationManager.class);
    }

    /**
     * Returns the platform's last known network fix at once, possibly null, unlike the Play
     * services client, which returns a Task.
     */
    public Location lastLocation() {
        return manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    public void c(LocationRequest request, b_2 callback, Looper looper) {
        LocationListener listener = location -> callback.b(new LocationResult(Collections.singletonList(location)));
        listeners.put(callback, listener);
        // Only the network provider is used, with field g of the request as the minimum time and
        // no minimum distance; the request's other settings are not read, unlike Play services.
        manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, request.g, 0f, listener,
                looper != null ? looper : Looper.getMainLooper());
    }

    public void b(b_2 callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
    }
}
