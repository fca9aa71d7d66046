/*
 * Marks a member who went offline as having bad network in a live stream, and only while liveState
 * is Live; in any other state nothing happens. It matches the member by videoId in the members
 * list and, separately, in membersNetworkStrength. Both get "bad", and the member also gets the
 * network-issue strip. Members in PAUSED status are left untouched in both lists. The edited
 * copies are then written back through reduce.
 */
package moj.feature.live_stream_presentation.ui.feed.interactive

import extensions.updateAt
import live.state.LiveState
import live.state.LiveStreamState
import app.livestream8.StreamState
import mvi.IntentScope
import mvi.reduce
import app.util2.AppLogger

suspend fun IntentScope<LiveStreamState, *>.onUserOfflineSuspend(userId: String) {
    // Read once so the smart cast to Live holds for the rest of the function.
    val state = this.state.liveState
    if (state is LiveState.Live) {
        // Update network strength to bad for the user who went offline
        val updatedMembers = state.liveStreamEntity.members.toMutableList()
        // Matched by videoId on its own, so this list's order need not follow members.
        val updatedMembersNetworkStrength = state.liveStreamEntity.membersNetworkStrength.toMutableList()

        val memberIndex = updatedMembers.indexOfFirst { it.videoId == userId }
        // The strength list is changed inside this lambda, so a paused member keeps both its
        // entries as they were.
        updatedMembers.updateAt(memberIndex) { member ->
            // Don't update if participant is in paused state
            if (member.status != StreamState.PAUSED) {
                // Update network strength to bad for the user who went offline
                updatedMembersNetworkStrength.updateAt(
                    updatedMembersNetworkStrength.indexOfFirst { it.videoId == member.videoId }
                ) { networkStrength ->
                    networkStrength.copy(networkStrength = "bad")
                }
                member.copy(
                    networkStrengthType = "bad",
                    showNetworkIssueStrip = true
                )
            } else {
                member
            }
        }
        AppLogger.log("LSNetworkStrength", "onUserOffline detected for $userId, state marked bad")
        // The Live value copied here is the snapshot read at the top, so only members and
        // membersNetworkStrength differ from it.
        reduce {
            val updatedEntity = state.liveStreamEntity.copy(
                members = updatedMembers,
                membersNetworkStrength = updatedMembersNetworkStrength
            )
            this.state.copy(liveState = state.copy(liveStreamEntity = updatedEntity))
        }
    }
}
