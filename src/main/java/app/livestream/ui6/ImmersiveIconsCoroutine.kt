/*
 * Waits 400 ms, then requests focus on the FocusRequester returned by the lambda, which is only
 * called after the delay.
 */
package app.livestream.ui6

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class ImmersiveIconsCoroutine(
    private val focusRequester: () -> FocusRequester
) {
    suspend operator fun invoke() {
        delay(400L)
        this.focusRequester().requestFocus()
    }
}
