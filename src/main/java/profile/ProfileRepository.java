/*
 * Singleton holding the last GPS location and mobile verification status in volatile fields, so a
 * write on one thread is seen by readers on others. fetchProfileSettings returns the stored status
 * without a request.
 */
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
        // Replaces the last location; a null argument clears it.
        gpsLocation = location;
    }

    /** The user's mobile verification, as the profile service last answered. */
    public volatile verification.MobileVerificationStatus mobileVerificationStatus =
            new verification.MobileVerificationStatus(false);

    /** The profile settings: the mobile verification status. */
    public verification.MobileVerificationStatus fetchProfileSettings() {
        return mobileVerificationStatus;
    }
}
