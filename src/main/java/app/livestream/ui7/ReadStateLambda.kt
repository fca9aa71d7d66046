package app.livestream.ui7

import androidx.compose.runtime.State
import quickgifting.QuickGiftingState

/**
 * Lambda that reads the captured state through [readWelveNiaState].
 */
class ReadStateLambda(private val state: State<QuickGiftingState>) : Function0<QuickGiftingState> {
    override fun invoke(): QuickGiftingState {
        // Delegates to readWelveNiaState on each call instead of keeping an earlier result.
        return readWelveNiaState(state = state)
    }
}
