/*
 * Keeps one streak animation state per injector scope, starting at INIT, which setAnimState writes
 * and animState exposes read-only.
 */
package gamification

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

enum class GamificationAnimState {
    INIT, WITHOUT_TROPHY, WITH_TROPHY
}

/** Holds the watch streak's animation state for the app session. */
@Singleton
class GamificationManager @Inject constructor() {
    private val state = MutableStateFlow(GamificationAnimState.INIT)

    val animState: StateFlow<GamificationAnimState> get() = state

    fun setAnimState(newState: GamificationAnimState) {
        // Setting the value it already holds emits nothing, because StateFlow skips equal values.
        state.value = newState
    }
}
