/*
 * Listens for SMS Retriever broadcasts and forwards a successfully retrieved message to
 * OtpReadUtil. The update is launched in OtpReadUtil's own coroutine scope rather than being
 * handled inline in onReceive.
 */
package moj.feature.login.otpautoread

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.feature.otpread.OtpReadUtil
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OtpBroadcastReceiver : Hilt_OtpBroadcastReceiver() {

  @Inject
  lateinit var otpReadUtil: OtpReadUtil

  override fun onReceive(context: Context, intent: Intent) {
    super.onReceive(context, intent)
    when (intent.action) {
      SmsRetriever.SMS_RETRIEVED_ACTION -> {
        val extras = intent.extras
        // A missing extras bundle, or an EXTRA_STATUS value that is not a Status, gives null here.
        // A null status matches no branch, so nothing happens.
        val status: Status? = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
        // Only CommonStatusCodes.SUCCESS is handled; every other status code is ignored silently.
        when (status?.statusCode) {
          CommonStatusCodes.SUCCESS -> {
            // Get SMS message contents
            val message = extras!![SmsRetriever.EXTRA_SMS_MESSAGE] as String
            otpReadUtil.updateOtpScope.launch {
              otpReadUtil.updateOtp(message)
            }
          }
        }
      }
    }
  }
}
