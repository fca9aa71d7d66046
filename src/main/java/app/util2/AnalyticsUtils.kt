/*
 * Gathers device and app facts. AppLogger writes to logcat under a default tag, DeviceUtil reads
 * device identity and hardware state, and ApplicationUtils reads paging, time and network facts.
 * The two classes are singletons built with a Context, and each getter reads afresh on every call
 * and keeps nothing.
 */
package app.util2

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton

object AppLogger {
    /**
     * Lets Java reach the object as a field.
     */
    @JvmField
    val instance: AppLogger = this

    @JvmStatic
    fun log(message: String) = logWithTag("AppLogger", message)

    @JvmStatic
    fun log(tag: String, message: String) = logWithTag(tag, message)

    fun logWithTag(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun logError(message: String) = logError("AppLogger", message)

    fun logException(error: Throwable) {
        Log.e("AppLogger", error.message, error)
    }
}

/** The device as the backend is told of it. */
data class AppInfo(val deviceId: String, val model: String, val osVersion: Int, val packageName: String)

@Singleton
class DeviceUtil @Inject constructor(private val context: Context) {
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun loadAppInfo(): AppInfo = AppInfo(getDeviceId(), Build.MODEL ?: "", Build.VERSION.SDK_INT, context.packageName)

    /** No ads service is here, so there is no advertising id. */
    fun getAdvertisingId(): String? = null

    fun getManufacturer(): String = Build.MANUFACTURER ?: ""

    fun getModel(): String = Build.MODEL ?: ""

    /** True when an su binary stands in one of the usual places. */
    fun isRooted(): Boolean = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su").any { java.io.File(it).exists() }

    fun getLocale(): String = java.util.Locale.getDefault().toString()

    /** Battery charge in percent, or -1 when the battery can't be read. */
    fun getBatteryLevel(): Int =
        context.getSystemService(android.os.BatteryManager::class.java)?.getIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: -1
}

@Singleton
class ApplicationUtils @Inject constructor(private val context: Context) {
    /** How many posts a feed page asks for. */
    fun limit(): Int = 10

    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** The kind of network the device is on now: "wifi", "cellular", "other" or "none". */
    fun getConnectionData(): String {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        // No service, or no capabilities for the active network, reads as none.
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
        return when {
            // Wi-Fi is tested first, so a network with both transports reports wifi.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            else -> "other"
        }
    }

    /**
     * Any type but none counts, so other is connected too.
     */
    fun isConnected(): Boolean = getConnectionData() != "none"

    /**
     * A missing telephony service gives an empty name.
     */
    fun getCarrierName(): String =
        context.getSystemService(android.telephony.TelephonyManager::class.java)?.networkOperatorName.orEmpty()
}
