/*
 * Reads the offered language codes from resources and keeps the picked one in private preferences;
 * nothing checks a picked code against the offered list.
 */
package app.util2

import android.content.Context
import `in`.calvirio.sharechat.R
import java.util.Locale

/** The languages the app can be shown in (a resource list of language codes) and the one picked. */
class LocaleUtil(private val context: Context) {
    private val prefs get() = context.getSharedPreferences("app_locale", Context.MODE_PRIVATE)

    fun getAppLanguages(): List<String> = context.resources.getStringArray(R.array.app_languages).toList()

    /** The picked language; the device's until one is picked. */
    fun getAppLanguage(): String = prefs.getString(KEY_LANGUAGE, null) ?: Locale.getDefault().language

    fun setAppLanguage(code: String) {
        // apply writes to disk in the background; the new value reads back at once.
        prefs.edit().putString(KEY_LANGUAGE, code).apply()
    }

    private companion object {
        const val KEY_LANGUAGE = "app_language"
    }
}
