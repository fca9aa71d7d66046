/*
 * Reads one Boolean preference from the datastore chosen for the given key. The key and its legacy
 * flag select the DataStore, and the preference name is wrapped in a typed key. The first value
 * emitted by readPreference on the IO dispatcher is returned, with fallback returned in place of
 * null.
 */
package app.profile.coroutines

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import moj.library.datastore.datastore.AppDataStore
import moj.library.datastore.datastore.readPreference

/**
 * One-value datastore read for a Boolean value, the body of `AppDataStore.readValue(key, name, default)`.
 * Returns [fallback] if nothing is stored.
 */
class PreferenceValueReader(
    private val store: AppDataStore,
    private val key: String,
    private val rawValue: String,
    private val fallback: Any,
) {
    suspend fun read(): Any? {
        val ds = store.dataStoreProvider.getDataStore(key, store.isLegacyKey(key))
        // The type is fixed to Boolean, so the when below always yields booleanPreferencesKey;
        // each other branch maps a type to its typed key.
        val type: KClass<*> = Boolean::class
        val pref = when (type) {
            Int::class -> intPreferencesKey(rawValue)
            Double::class -> doublePreferencesKey(rawValue)
            String::class -> stringPreferencesKey(rawValue)
            Boolean::class -> booleanPreferencesKey(rawValue)
            Float::class -> floatPreferencesKey(rawValue)
            Long::class -> longPreferencesKey(rawValue)
            Set::class -> stringSetPreferencesKey(rawValue)
            else -> throw IllegalArgumentException("$type has not being handled")
        }
        // first() suspends until the flow emits once and then stops collecting, so this is a
        // one-shot read rather than an ongoing observation.
        return readPreference(ds, pref, fallback).flowOn(store.dispatchers.io())
            .first() ?: fallback
    }
}
