/*
 * Holds the inputs a feed popup decision draws on: language state, experiments, session count,
 * sign-in, the data store and the rating sessions. It also holds the popup kinds and the result
 * types. The only stored write is updateLastPopupChecked. It saves a popup kind's key under
 * LAST_SHOWN_POPUP in the PREFS_FILE store, opened as encrypted or not according to the app data
 * store's answer for that file.
 */
package `in`.calvirio.sharechat.videoplayer

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import experimentation.ExperimentationManager
import moj.core.auth.AuthManager
import moj.library.datastore.datastore.AppDataStore

/**
 * Decides which one popup the video feed may show: each criteria check records itself as the
 * popup last checked, so the next session starts from the one after it.
 */
class VideoPlayerDialogUtil(
    val localeUtil: LocaleUtil,
    val experimentManager: ExperimentationManager,
    val globalPrefs: GlobalPrefs,
    val authManager: AuthManager,
    val store: Store,
    val ratingSessionManager: RatingSessionManager,
) {
    enum class PopupType(val key: String) {
        /**
         * These keys are the stored values, so renaming one stops stored values from matching it.
         */
        RATING("rating"), AGE_GATING("age_gating"), APP_LANGUAGE("app_language"), LOGIN("login"), POLICY("policy")
    }

    sealed class VideoPlayerResult {
        class AppLanguageResult : VideoPlayerResult()
        data class AppLanguagePopupResult(val showPopup: Boolean) : VideoPlayerResult()
        data class RatingResult(val showPopup: Boolean) : VideoPlayerResult()
    }

    /** Whether the app language is chosen, and whether its prompt is still to show. */
    class LocaleUtil(private var appLanguageSelected: Boolean, private var showLocalePrompt: Boolean) {
        fun isAppLanguageSelected() = appLanguageSelected
        fun shouldShowLocalePrompt() = showLocalePrompt
        /**
         * This is the one mutable state here; the language flag stays as it was constructed.
         */
        fun setShouldShowLocalePrompt(show: Boolean) {
            showLocalePrompt = show
        }
    }

    /** How many sessions the app has had. */
    class GlobalPrefs(private val sessionCount: Int) {
        fun getSessionCount() = sessionCount
    }

    /** Asks for a rating once enough sessions have gone by since the last ask. */
    class RatingSessionManager(private val sessions: Int, private val sessionsBetweenAsks: Int) {
        /**
         * Example: 3 sessions with 3 between asks gives true; 2 sessions gives false.
         */
        fun shouldShow(): Boolean = sessions >= sessionsBetweenAsks
    }

    class Store(val appDataStore: AppDataStore)

    var shouldShowPopup = false

    /** Records [type] as the popup checked last. */
    suspend fun updateLastPopupChecked(type: PopupType) {
        // edit is a suspending, atomic update that overwrites any earlier value under the key, so
        // only the latest kind is kept.
        store.appDataStore.dataStore.getPreference(PREFS_FILE, store.appDataStore.isEncrypted(PREFS_FILE))
            .edit { it[stringPreferencesKey(LAST_SHOWN_POPUP)] = type.key }
    }

    companion object {
        const val PREFS_FILE = "common_sharechat_prefv2"
        const val LAST_SHOWN_POPUP = "last_shown_popup"

        /** App sessions between two asks for a rating. */
        const val SESSIONS_BETWEEN_RATINGS = 3
    }
}
