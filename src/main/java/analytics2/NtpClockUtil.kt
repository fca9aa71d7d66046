/*
 * Keeps one offset, set from outside and read across threads, and adds it to
 * System.currentTimeMillis on every call, so no corrected reading is ever cached.
 */
package analytics2

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Time corrected by the offset an NTP sync found. No time server is reached here, so until an
 * offset is set the device time stands and [currentNtpTime] has none.
 */
@Singleton
class NtpClockUtil @Inject constructor() {
    @Volatile
    var offsetMillis: Long? = null

    fun now(): Long = System.currentTimeMillis() + (offsetMillis ?: 0L)

    fun currentNtpTime(): Long? = offsetMillis?.let { System.currentTimeMillis() + it }
}
