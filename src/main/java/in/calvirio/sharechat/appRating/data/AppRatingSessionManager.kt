package `in`.calvirio.sharechat.appRating.data

import android.content.Context
import javax.inject.Inject

/** Keeps, on the device, when the rating screen was last shown and the rating the user gave. */
class AppRatingSessionManager @Inject constructor(context: Context) {
    private val prefs = context.getSharedPreferences("app_rating", Context.MODE_PRIVATE)

    val lastShownMillis: Long get() = prefs.getLong(KEY_SHOWN, 0L)

    /** The saved rating, or 0 when the user has not rated yet. */
    val rating: Int get() = prefs.getInt(KEY_RATING, 0)

    fun recordRatingScreenShown(timeMillis: Long) = prefs.edit().putLong(KEY_SHOWN, timeMillis).apply()

    fun saveRating(rating: Int) = prefs.edit().putInt(KEY_RATING, rating).apply()

    private companion object {
        const val KEY_SHOWN = "rating_screen_shown"
        const val KEY_RATING = "rating"
    }
}
