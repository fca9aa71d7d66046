/*
 * Keeps ad boolean flags in a concurrent in-memory map, so reads and writes from any thread need
 * no locking. The flags last only as long as this instance.
 */
package ads

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/** The ad flags kept on the device; a flag never set reads false. */
@Singleton
class AdStore @Inject constructor() {
    private val flags = ConcurrentHashMap<String, Boolean>()

    fun putBoolean(key: String, value: Boolean) {
        flags[key] = value
    }

    suspend fun getBoolean(key: String): Boolean = flags[key] ?: false
}
