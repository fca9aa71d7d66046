/*
 * Starts the profile settings activity with the user id, the fixed referrer "Profile" and the
 * fragment's loaded state. Each of the two optional data strings is added only when it is
 * non-null, so the activity finds that key absent rather than holding null.
 */
package `in`.calvirio.sharechat.home.profilemoj

import android.content.Context
import android.content.Intent
import `in`.calvirio.sharechat.home.profilemoj.settings.ProfileSettingsActivity

class OpenProfileSettingsAction(
    private val userId: String,
    private val bcpSettingsData: String?,
    private val creatorJourneyData: String?,
    private val fragment: ProfileFragmentMoj
) {
    fun invoke(context: Context) {
        // This is read when invoked, so the extra reflects whether the profile had loaded at the
        // moment of the click.
        val spToUse = fragment.hasLoadedProfile
        val intent = Intent(context, ProfileSettingsActivity::class.java)
        intent.putExtra("user_id", userId)
        intent.putExtra("REFERRER", "Profile")
        bcpSettingsData?.let { intent.putExtra("bcp_settings_data", it) }


        creatorJourneyData?.let {
            intent.putExtra("creator_journey_hamburger_data", it)
        }
        intent.putExtra("DISCLOSURE_VIEW", spToUse)

        context.startActivity(intent)
    }
}
