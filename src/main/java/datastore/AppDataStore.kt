/*
 * Reads and writes single values in named shared preferences files, one file per store name, and
 * exposes the same files to typed readers. Writes go through storeValue; reads go through
 * readValue, or through readValueFlow for a one-shot flow.
 */
package datastore

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.preferences.core.Preferences
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject
import javax.inject.Singleton

/** Key-value stores by name, kept in the app's shared preferences. */
@Singleton
class AppDataStore @Inject constructor(private val context: Context) {

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> readValue(storeName: String, key: String, defaultValue: T): T {
        val prefs = context.getSharedPreferences(storeName, Context.MODE_PRIVATE)
        // An absent key gives defaultValue; a present key's stored value is returned as T, or
        // defaultValue if it is null.
        if (!prefs.contains(key)) return defaultValue
        return prefs.all[key] as T? ?: defaultValue
    }

    suspend fun <T> storeValue(storeName: String, key: String, value: T) {
        val editor = context.getSharedPreferences(storeName, Context.MODE_PRIVATE).edit()
        // Int, Long, Boolean and Float keep their types, and anything else is stored as text, so a
        // Double 1.5 becomes the string "1.5"; a null value removes the key, because putString
        // with null acts as remove.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value?.toString())
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following readValue already sees the value.
        editor.apply()
    }

    // The typed reader (app.profile.coroutines.readValue) opens each store as the same-named
    // shared preferences file, so it reads what storeValue wrote.
    val dispatchers: DispatcherProvider get() = DispatcherProvider.get()
    val storeFactory: AppDataStore get() = this
    fun isSharedStore(storeName: String): Boolean = true
    fun getDataStore(storeName: String, shared: Boolean): SharedPreferences =
        context.getSharedPreferences(storeName, Context.MODE_PRIVATE)
}

/** The value under [key] in [store], or [defaultValue] when there is none. */
@Suppress("UNCHECKED_CAST")
fun <T> readValueFlow(store: SharedPreferences, key: Preferences.Key<*>, defaultValue: T?): Flow<T?> =
    flow { emit(store.all[key.name] as T? ?: defaultValue) }
