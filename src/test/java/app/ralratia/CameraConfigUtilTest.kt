/*
 * Tests CameraConfigUtil.getCameraConfig. It reads the cameraConfig remote value from
 * ConfigManager and otherwise picks defaults from the device's total memory through AppDeviceInfo.
 */
package app.ralratia

import android.app.ActivityManager
import org.robolectric.RuntimeEnvironment
import app.concurrency.ConcurrencyProviders
import app.config3.ConfigManager
import app.util2.AppDeviceInfo
import cameraconfig.CameraConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

@RunWith(RobolectricTestRunner::class)
class CameraConfigUtilTest {

    private val context = RuntimeEnvironment.getApplication()
    private val configManager = ConfigManager()
    private val util = CameraConfigUtil(AppDeviceInfo(context), configManager, ConcurrencyProviders())

    private fun totalRamGb(gb: Long) {
        // gb is converted to bytes, so 3 gives 3 * 1024^3 = 3221225472.
        val info = ActivityManager.MemoryInfo().apply { totalMem = gb * 1024 * 1024 * 1024 }
        Shadows.shadowOf(context.getSystemService(ActivityManager::class.java)).setMemoryInfo(info)
    }

    @Test
    fun remoteConfigWinsElseTheDeviceTierDecidesTheFlash() = runBlocking {
        totalRamGb(3)
        // Both memory sizes share 720 and 10, and only the front-screen flash differs: off at 3
        // GB, on at 6 GB.
        assertEquals(CameraConfig(720, 10, false), util.getCameraConfig())
        totalRamGb(6)
        assertEquals(CameraConfig(720, 10, true), util.getCameraConfig())

        configManager.internal.putConfig("cameraConfig", """{"minRes":1080,"videoBitRate":12,"showFrontScreenFlash":false}""")
        // A readable config wins over the memory tier, even turning the flash off on a 6 GB
        // device.
        assertEquals(CameraConfig(1080, 12, false), util.getCameraConfig())

        // A config that can't be read falls back to the tier's defaults.
        configManager.internal.putConfig("cameraConfig", "[1]")
        assertEquals(CameraConfig(720, 10, true), util.getCameraConfig())
    }
}
