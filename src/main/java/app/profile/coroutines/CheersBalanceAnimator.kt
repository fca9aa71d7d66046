/*
 * When the entity's showCheersSaleAnimation flag is true, toggles two Compose visibility states on
 * a timer: wait 2 s, hide primary, 250 ms, show secondary for 4 s, hide it, 250 ms, show primary
 * again; otherwise it returns at once.
 */
package app.profile.coroutines

import androidx.compose.runtime.MutableState
import app.livestream.model3.SelfProfileCheersEntity
import kotlinx.coroutines.delay

/** Plays the cheers-balance swap animation sequence. */
class CheersBalanceAnimator(
    private val scope: SelfProfileCheersEntity,
    private val primaryVisible: MutableState<Boolean>,
    private val secondaryVisible: MutableState<Boolean>,
) {
    suspend fun animate() {
        val showAnim = scope.showCheersSaleAnimation
        if (showAnim) {
            delay(2_000L)
            primaryVisible.value = false
            delay(250L)
            secondaryVisible.value = true
            delay(4_000L)
            secondaryVisible.value = false
            delay(250L)
            primaryVisible.value = true
        }
    }
}
