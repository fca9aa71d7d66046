/*
 * Holds the app's data store for the liked feed's privacy prompts, reachable as preferenceManager
 * or store, and inside it as store or dataStore.
 */
package app.profile.coroutines

import datastore.AppDataStore

/** The liked feed's privacy prompts: whether their yellow dots were clicked, kept in the app's data store. */
class LikedFeedPrivacyManager(val preferenceManager: PreferenceManager) {
    /** The same preferences, as the like-icon reader names them. */
    val store: PreferenceManager get() = preferenceManager

    /** The app's data store, under both names its readers use. */
    class PreferenceManager(val store: AppDataStore) {
        val dataStore: AppDataStore get() = store
    }
}
