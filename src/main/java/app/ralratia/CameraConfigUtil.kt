/*
 * Supplies the camera settings by reading them first from the config manager under the
 * "cameraConfig" key. If that read throws or yields null, it builds a fixed default, picked by the
 * device's memory bucket, on the provider's dispatcher.
 */
package app.ralratia

import cameraconfig.CameraConfig
import com.google.gson.reflect.TypeToken
import app.config3.ConfigManager
import app.util2.AppDeviceInfo
import kotlinx.coroutines.withContext
import app.concurrency.ConcurrencyProviders
import util.recordException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CameraConfigUtil @Inject constructor(
    private val deviceUtil: AppDeviceInfo,
    private val configManager: ConfigManager,
    private val schedulerProvider: ConcurrencyProviders
) {

    /**
     * A thrown error is recorded and then treated like a missing value, so a failing read falls
     * through to the memory-based default instead of propagating.
     */
    suspend fun getCameraConfig(): CameraConfig {
        return kotlin.runCatching {
            // The anonymous TypeToken subclass keeps the generic type at runtime, so the stored
            // value can be deserialized into CameraConfig.
            val configType = object : TypeToken<CameraConfig>() {}.type
            configManager.internal.getConfig<CameraConfig>(
                "cameraConfig",
                false,
                configType
            )
        }.onFailure {
            it.recordException(false)
        }.getOrNull() ?: withContext(schedulerProvider.dispatcher()) {
            // The RAM_3GB and RAM_2GB buckets produce identical values with the front screen flash
            // off. Any other memory value turns it on, while resolution 720 and bit rate 10 stay
            // the same in every branch.
            when (deviceUtil.getMemory()) {
                AppDeviceInfo.RAM_3GB -> {
                    CameraConfig(
                        minRes = 720,
                        videoBitRate = 10,
                        showFrontScreenFlash = false
                    )
                }
                AppDeviceInfo.RAM_2GB -> {
                    CameraConfig(
                        minRes = 720,
                        videoBitRate = 10,
                        showFrontScreenFlash = false
                    )
                }
                else -> {
                    CameraConfig(
                        minRes = 720,
                        videoBitRate = 10,
                        showFrontScreenFlash = true
                    )
                }
            }
        }
    }

    companion object
}
