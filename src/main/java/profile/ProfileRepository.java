package profile;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The profiles' repository. */
@Singleton
public class ProfileRepository {
    /** The device's last known GPS location, which the profile's location is taken from. */
    public volatile android.location.Location gpsLocation;

    @Inject
    public ProfileRepository() {
    }

    public void updateGpsLocation(android.location.Location location) {
        gpsLocation = location;
    }
}
