package app.livestream.ui7

import androidx.compose.runtime.State
import quickgifting.QuickGiftingState

/** The quick-gifting state [state] holds now. */
fun readWelveNiaState(state: State<QuickGiftingState>): QuickGiftingState = state.value
