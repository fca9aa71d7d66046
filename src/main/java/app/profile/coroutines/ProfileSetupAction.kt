package app.profile.coroutines

import `in`.calvirio.sharechat.home.profilemoj.ProfilePostEvent
import `in`.calvirio.sharechat.videoplayer.ProfileMainFragmentV2

/** What a profile page sets itself up with when opened from a post. */
data class ProfileSetupAction(
    val fragment: ProfileMainFragmentV2.ProfilePage,
    val postEvent: ProfilePostEvent,
    val userId: String,
    val source: String?,
)
