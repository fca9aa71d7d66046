package app.datastore

import datastore.AppDataStore

/** The app-wide settings kept in the "global" store. */
class GlobalPrefs(private val store: AppDataStore) {
    suspend fun saveCoachMarkStatus(shown: Boolean) = store.storeValue(STORE, "compose_coach_mark", shown)

    suspend fun getCoachMarkStatus(): Boolean = store.readValue(STORE, "compose_coach_mark", false) ?: false

    companion object {
        const val STORE = "global_prefs"
    }
}
