/*
 * Resets the dismiss state, waits three seconds, then animates it to a dismissed value.
 */
package app.livestream.miniplayer

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterialApi::class)
class DismissPlayerViewTask(
    private val sheetState: DismissState,
) {
    suspend fun execute() {
        // Resetting first puts the sheet back to its default value before the timed animation
        // starts.
        sheetState.reset()
        delay(3_000)
        // Dismiss toward the start edge
        val targetValue = if (DismissDirection.EndToStart == DismissDirection.StartToEnd) {
            DismissValue.DismissedToEnd
        } else {
            DismissValue.DismissedToStart
        }
        // Suspends while the animation runs.
        sheetState.animateTo(targetValue)
    }
}
