package datastore

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

/** Key-value stores by name, kept in the app's shared preferences. */
@Singleton
class AppDataStore @Inject constructor(private val context: Context) {

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> readValue(storeName: String, key: String, defaultValue: T): T {
        val prefs = context.getSharedPreferences(storeName, Context.MODE_PRIVATE)
        if (!prefs.contains(key)) return defaultValue
        return prefs.all[key] as T? ?: defaultValue
    }

    suspend fun <T> storeValue(storeName: String, key: String, value: T) {
        val editor = context.getSharedPreferences(storeName, Context.MODE_PRIVATE).edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value?.toString())
        }
        editor.apply()
    }
}
