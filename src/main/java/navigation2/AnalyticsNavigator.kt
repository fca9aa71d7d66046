package navigation2

import androidx.fragment.app.FragmentManager
import app.onboarding.model.ProfileViewersEntryData

/** The creator hub's screens, as the profile opens them. */
interface AnalyticsNavigator {
    /** The profile's viewers ([data]), of the own profile when [isSelfProfile]. */
    fun showAnalyticsDialog(fragmentManager: FragmentManager, data: ProfileViewersEntryData, isSelfProfile: Boolean)

    /** The follower milestone dialog, from its JSON payload [dataJSON]. */
    fun showFollowerAnalytics(
        fragmentManager: FragmentManager,
        dataJSON: String?,
        isCreatorAnalyticsEnabled: Boolean,
        isGaltaNoEnabled: Boolean,
    )
}
