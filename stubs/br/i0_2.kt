package br

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/** Stand-in: datastore-preferences' PreferencesKeys under a minified name; hands on to it. x is Coil Compose's rememberAsyncImagePainter (the painter keeps the model). */
object i0_2 {
    fun p(name: String): Preferences.Key<Int> = intPreferencesKey(name)
    fun g(name: String): Preferences.Key<Double> = doublePreferencesKey(name)
    fun B(name: String): Preferences.Key<String> = stringPreferencesKey(name)
    fun e(name: String): Preferences.Key<Boolean> = booleanPreferencesKey(name)
    fun m(name: String): Preferences.Key<Float> = floatPreferencesKey(name)
    fun u(name: String): Preferences.Key<Long> = longPreferencesKey(name)
    fun C(name: String): Preferences.Key<Set<String>> = stringSetPreferencesKey(name)

    /**
     * Only the model reaches the painter; placeholder and error are dropped here, while Coil's
     * painter shows them while loading and on failure.
     */
    @JvmStatic
    fun x(model: Any?, placeholder: Any?, error: Any?, composer: Any?, changed: Int, defaults: Int): p7.c_2 = p7.c_2(model)
}
