/*
 * Robolectric tests showing that LocationUtil writes a location fix into
 * ProfileRepository.gpsLocation and hands the last known location to a callback. Fixes are
 * injected through the shadow LocationManager, and the main looper is idled so that queued
 * listener calls run before each assertion. LocationUtil gets the repository through a Dagger lazy
 * and a coroutine scope on the unconfined dispatcher. The first test relies on its call order:
 * connectLocationClient, then a fix with no permission, then the grant, requestLocationUpdates and
 * two more fixes.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import dagger.internal.DoubleCheck;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import profile.ProfileRepository;

/** GPS location to the profile: updates only with the location permission, then one fix. */
@RunWith(RobolectricTestRunner.class)
public class LocationUtilTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ProfileRepository profile = new ProfileRepository();
    /**
     * DoubleCheck.lazy hands the same repository to LocationUtil on first use, and the unconfined
     * dispatcher runs coroutine work in the calling thread, so writes are visible right after
     * idling.
     */
    private final LocationUtil util = new LocationUtil(app, DoubleCheck.lazy(() -> profile), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));

    /**
     * A network-provider fix at the given latitude, with a fixed longitude and the current time.
     */
    private static Location fix(double lat) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(77.6);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void oneFixReachesTheProfileOnlyWithPermission() {
        LocationManager manager = app.getSystemService(LocationManager.class);
        util.connectLocationClient();
        shadowOf(manager).simulateLocation(fix(12.9));
        shadowOf(Looper.getMainLooper()).idle();
        // With no location permission granted, the simulated fix never reaches the profile.
        assertNull(profile.gpsLocation);

        // Coarse location alone is enough for the updates to be delivered.
        shadowOf(app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        util.requestLocationUpdates();
        shadowOf(manager).simulateLocation(fix(13.0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(13.0, profile.gpsLocation.getLatitude(), 0.0);
        // The first fix ends the updates.
        shadowOf(manager).simulateLocation(fix(14.0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(13.0, profile.gpsLocation.getLatitude(), 0.0);
    }

    @Test
    public void lastLocationIsHandedOver() {
        LocationManager manager = app.getSystemService(LocationManager.class);
        Location last = fix(15.0);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, last);
        List<Location> got = new ArrayList<>();
        // The callback is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        util.getLastLocation(location -> {
            got.add(location);
            return kotlin.Unit.INSTANCE;
        });
        // The callback may be posted to the main looper, so it is run before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertEquals(15.0, got.get(0).getLatitude(), 0.0);
    }
}
