/*
 * Declares one method that is handed the badge confirmation fragment instance to act on.
 */
package app.profile.settings;

import in.calvirio.sharechat.home.profilemoj.settings.MobileBadgeConfirmationFragment;

/** Implemented by the fragment component: injects the mobile badge sheet when it is first attached. */
public interface MobileBadgeConfirmationCallback {
    void onMobileBadgeConfirmed(MobileBadgeConfirmationFragment fragment);
}
