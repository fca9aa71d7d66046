/*
 * Keeps the rating prompt's bookkeeping in the private app_rating preferences; every value reads
 * as zero until it is written.
 */
package `in`.calvirio.sharechat.appRating.data

import android.content.Context
import javax.inject.Inject

/** Keeps, on the device, when the rating screen was last shown and the rating the user gave. */
class AppRatingSessionManager @Inject constructor(context: Context) {
    private val prefs = context.getSharedPreferences("app_rating", Context.MODE_PRIVATE)

    val lastShownMillis: Long get() = prefs.getLong(KEY_SHOWN, 0L)

    /** The saved rating, or 0 when the user has not rated yet. */
    val rating: Int get() = prefs.getInt(KEY_RATING, 0)

    /** App sessions (home screens opened) since the rating screen last showed. */
    val sessionsSinceShown: Int get() = prefs.getInt(KEY_SESSIONS, 0)

    /**
     * Reads the count and writes it back plus one, so 2 becomes 3; apply saves in the background.
     */
    fun onSessionStarted() = prefs.edit().putInt(KEY_SESSIONS, sessionsSinceShown + 1).apply()

    /**
     * One edit stores the show time and zeroes the session count, so both change together.
     */
    fun recordRatingScreenShown(timeMillis: Long) = prefs.edit().putLong(KEY_SHOWN, timeMillis).putInt(KEY_SESSIONS, 0).apply()

    /**
     * A later rating replaces the earlier one.
     */
    fun saveRating(rating: Int) = prefs.edit().putInt(KEY_RATING, rating).apply()

    private companion object {
        const val KEY_SHOWN = "rating_screen_shown"
        const val KEY_RATING = "rating"
        const val KEY_SESSIONS = "sessions_since_shown"
    }
}
