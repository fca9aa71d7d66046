/*
 * Keeps the remote config as raw JSON text per key in a thread-safe map. fetchConfig stores each
 * received pair, and a later value for a key replaces the earlier one. getConfig parses
 * postInfoConfig anew on every call and falls back to an empty PostInfoConfig when none was
 * received. A malformed value makes Gson throw.
 */
package app.config3

import android.content.Context
import backend.InMemoryConfigService
import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/** The remote config: each key's value as the JSON text last received. */
@Singleton
class ConfigManager @Inject constructor() {
    /**
     * This instance holds the whole config, and both fetchConfig and getConfig go through it.
     */
    val internal = Internal()

    /** Receives the config server's values (the app's start, a language change); each replaces the one held. */
    fun fetchConfig(context: Context) = InMemoryConfigService(context).fetchConfig().forEach(internal::putConfig)

    /** The app's config, from the values received (the defaults where none was). */
    fun getConfig(): AppConfig =
        AppConfig(internal.getConfig("postInfoConfig", false, PostInfoConfig::class.java) ?: PostInfoConfig())

    data class AppConfig(val postInfoConfig: PostInfoConfig)

    data class PostInfoConfig(val isUserVerificationFeatureEnabled: Boolean? = null)

    class Internal {
        private val values = ConcurrentHashMap<String, String>()
        private val gson = Gson()

        fun putConfig(key: String, json: String) {
            values[key] = json
        }

        /** The value under [key] read as [type], or null when none was received; [refresh] is not used here. */
        fun <T> getConfig(key: String, refresh: Boolean, type: Type): T? =
            values[key]?.let { gson.fromJson<T>(it, type) }
    }
}
