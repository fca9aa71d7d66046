/*
 * Sends a login success event with the current user as JSON, together with the view model's
 * sequence; nothing is sent when there is no user.
 */
package app.livestream.reactnative

import app.event.LoginSuccessEvent
import org.json.JSONObject

class LoginSuccessAction(private val viewModel: ReactNativeViewModel) {
    suspend operator fun invoke() {
        viewModel.authManager.getUserOrNull()
            ?.let { user ->
                JSONObject(viewModel.gson.toJson(user))
                    .apply {
                        put("deviceId", viewModel.deviceUtil.getAdvertisingId())
                        // isLoggedIn follows whether the user is verified, not just whether a user
                        // exists.
                        put("isLoggedIn", user.isVerified())
                    }
            }
            ?.let { user ->
                viewModel.eventEmitter.onEvent(
                    LoginSuccessEvent(user.toString(), viewModel.sequence)
                )
            }
    }
}
