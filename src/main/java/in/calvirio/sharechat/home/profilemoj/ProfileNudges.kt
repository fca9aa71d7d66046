/*
 * Small holders for the profile's nudges: a mutable pending and handled state, a fixed pair of
 * creator entry switches, and read and write helpers over the "profile_nudges" data store.
 */
package `in`.calvirio.sharechat.home.profilemoj

import datastore.AppDataStore

/** Where a nudge of the profile's queue stands. */
class NudgeState(var isPending: Boolean = false, var isHandled: Boolean = false)

/** Which creator entries (the profile's creator tools button, the creation menu's) are on. */
class CreatorEntryConfig(private val primaryEntry: Boolean, private val secondaryEntry: Boolean) {
    fun isPrimaryEntryEnabled(): Boolean = primaryEntry
    fun isSecondaryEntryEnabled(): Boolean = secondaryEntry
}

/** How often the profile's nudges were shown, kept in the app's preferences. */
class ProfileNudgePrefs(private val store: AppDataStore) {
    /**
     * Reads 0 before anything was stored, so a fresh install counts as never shown.
     */
    suspend fun getCreatorToolsNudgeShownCount(): Int = store.readValue(STORE, CREATOR_TOOLS_COUNT, 0)

    suspend fun setCreatorToolsNudgeShownCount(count: Int) = store.storeValue(STORE, CREATOR_TOOLS_COUNT, count)

    /**
     * True until markLiveStreamNudgeShown stores the flag, since an unset flag reads as false.
     */
    suspend fun shouldShowLiveStreamNudge(): Boolean = !store.readValue(STORE, LIVE_STREAM_SHOWN, false)

    suspend fun markLiveStreamNudgeShown() = store.storeValue(STORE, LIVE_STREAM_SHOWN, true)

    private companion object {
        const val STORE = "profile_nudges"
        const val CREATOR_TOOLS_COUNT = "creator_tools_nudge_count"
        const val LIVE_STREAM_SHOWN = "live_stream_nudge_shown"
    }
}
