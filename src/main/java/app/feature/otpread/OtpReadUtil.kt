/*
 * A singleton that holds the latest one-time code in a StateFlow starting at null. updateOtp
 * parses SMS text, and observers read otp.
 */
package app.feature.otpread

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Reads the one-time password out of the sign-in SMS that the SMS retriever hands the app. */
@Singleton
class OtpReadUtil @Inject constructor() {
    /**
     * The SupervisorJob keeps one failed child from cancelling the others, and the scope lives as
     * long as the singleton.
     */
    val updateOtpScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * A StateFlow skips a value equal to its current one, so the same code read twice is emitted
     * once.
     */
    private val _otp = MutableStateFlow<String?>(null)

    /** The last code read, for the number verification screen to fill in. */
    val otp: StateFlow<String?> = _otp

    /** Takes the first run of 4 to 6 digits in [message] as the code; a message without one changes nothing. */
    suspend fun updateOtp(message: String) {
        OTP.find(message)?.let { _otp.emit(it.value) }
    }

    private companion object {
        /**
         * The lookarounds reject longer digit runs: "code 482913, valid 10 min" gives "482913",
         * while "12345678" gives nothing.
         */
        val OTP = Regex("(?<!\\d)\\d{4,6}(?!\\d)")
    }
}
