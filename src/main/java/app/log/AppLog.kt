/*
 * Sends debug messages to Logcat, under the tag AppLog or the caller's own tag.
 */
package app.log

import android.util.Log

object AppLog {
    fun log(message: String) {
        Log.d("AppLog", message)
    }

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun logDebug(tag: String, message: String) = d(tag, message)
}
