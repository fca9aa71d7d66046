/*
 * Sends SMS retriever broadcasts through the app, where the manifest's receiver takes them, and
 * reads the code that receiver publishes on the OTP utility's flow. A broadcast with a non-success
 * status is dropped; a successful one has its code pulled out of the message text.
 */
package moj.feature.login

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The SMS retriever's broadcast reaches the manifest's receiver, which reads the code out of a delivered SMS. */
@RunWith(RobolectricTestRunner::class)
class OtpBroadcastReceiverTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    /**
     * The OTP utility's flow, which stays null until a code is read.
     */
    private val otp = (app.generatedComponent() as AppComponent).otpReadUtilProvider.get().otp

    /**
     * Builds the retriever's broadcast from a status and a message, then idles the main looper so
     * the receiver runs.
     */
    private fun deliver(status: Int, message: String) {
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(Bundle().apply {
            putParcelable(SmsRetriever.EXTRA_STATUS, Status(status))
            putString(SmsRetriever.EXTRA_SMS_MESSAGE, message)
        }))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aDeliveredSmsGivesItsCodeAndOtherStatusesAreIgnored() {
        // A timeout status must not publish the six digits in its message.
        deliver(CommonStatusCodes.TIMEOUT, "<#> 111111 is your code")
        deliver(CommonStatusCodes.SUCCESS, "<#> 482913 is your code. Ref 12")
        // The first non-null value must be the successful message's code, without the trailing
        // reference number; the wait fails after five seconds.
        assertEquals("482913", runBlocking { withTimeout(5_000) { otp.filterNotNull().first() } })
    }
}
