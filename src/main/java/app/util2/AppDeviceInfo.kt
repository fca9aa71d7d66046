/*
 * Buckets total RAM into three tiers: up to 2 GB, up to 3 GB, and above. For example, 3.5 GB gives
 * RAM_MORE, which is 4.
 */
package app.util2

import android.app.ActivityManager
import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

/** The device's memory tier, from its total RAM. */
@Singleton
class AppDeviceInfo @Inject constructor(private val context: Context) {

    fun getMemory(): Int {
        val info = ActivityManager.MemoryInfo()
        // Without the service the info stays zeroed, which falls into the lowest tier.
        context.getSystemService(ActivityManager::class.java)?.getMemoryInfo(info)
        val gb = info.totalMem / (1024.0 * 1024 * 1024)
        return when {
            gb <= 2.0 -> RAM_2GB
            gb <= 3.0 -> RAM_3GB
            else -> RAM_MORE
        }
    }

    companion object {
        const val RAM_2GB = 2
        const val RAM_3GB = 3
        const val RAM_MORE = 4
    }
}
