/*
 * Writes the SDK's verbose and warning messages to the platform log, each under its logger's fixed
 * tag.
 */
package com.npaw.extensions

/** The SDK's loggers; analytics messages go to the platform log under the tag "NpawAnalytics". */
object Log {
    /**
     * Created once, with the object; every message sent through it carries the same tag.
     */
    val analytics: Logger = Logger("NpawAnalytics")

    class Logger(private val tag: String) {
        fun verbose(message: String) {
            android.util.Log.v(tag, message)
        }

        fun warn(message: String) {
            android.util.Log.w(tag, message)
        }
    }
}
