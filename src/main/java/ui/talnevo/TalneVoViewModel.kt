/*
 * Mirrors one stream's goal flow into the overlay state: each emission replaces the goal and its
 * gift, with a null goal clearing both, and the tooltip flag is kept.
 */
package ui.talnevo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import backend.InMemoryLiveViewersService
import compose.runtime.StateOf
import compose.runtime.z1_2
import kotlinx.coroutines.launch

/** A stream's live goal, for the overlay its viewers see; the goal follows the live backend. */
class TalneVoViewModel(private val service: InMemoryLiveViewersService) : ViewModel() {
    val uiState: z1_2<TalneVoState> = StateOf(TalneVoState())

    fun load(liveStreamId: String) {
        // Each load call starts another collector in viewModelScope; all of them end when the view
        // model is cleared.
        viewModelScope.launch {
            service.goal(liveStreamId).collect { goal ->
                uiState.value = uiState.value.copy(config = goal, giftDetails = goal?.let { SelectedGiftDetails(it.giftId, it.giftThumb) })
            }
        }
    }

    /** The tooltip was seen or closed: it shows no more. */
    fun dismissTooltip() {
        uiState.value = uiState.value.copy(tooltipEnabled = false)
    }
}
