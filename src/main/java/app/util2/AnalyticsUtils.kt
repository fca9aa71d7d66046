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
    @JvmField
    val instance: AppLogger = this

    fun log(message: String) = logWithTag("AppLogger", message)

    @JvmStatic
    fun log(tag: String, message: String) = logWithTag(tag, message)

    fun logWithTag(tag: String, message: String) {
        Log.d(tag, message)
    }
}

/** The device as the backend is told of it. */
data class AppInfo(val deviceId: String, val model: String, val osVersion: Int, val packageName: String)

@Singleton
class DeviceUtil @Inject constructor(private val context: Context) {
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun loadAppInfo(): AppInfo = AppInfo(getDeviceId(), Build.MODEL ?: "", Build.VERSION.SDK_INT, context.packageName)
}

@Singleton
class ApplicationUtils @Inject constructor(private val context: Context) {
    /** How many posts a feed page asks for. */
    fun limit(): Int = 10

    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** The kind of network the device is on now: "wifi", "cellular", "other" or "none". */
    fun getConnectionData(): String {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            else -> "other"
        }
    }
}
