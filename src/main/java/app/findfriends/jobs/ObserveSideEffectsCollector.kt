/*
 * Hands FindFriendsStateCollector to the lifecycle's repeatOnLifecycle helper with the STARTED
 * state, tying effect collection to the activity lifecycle.
 */
package app.findfriends.jobs

import androidx.lifecycle.Lifecycle
import `in`.calvirio.compose_ui.utils.repeatOnLifecycle
import moj.feature.findfriends.FindFriendsActivity

class ObserveSideEffectsCollector(
    private val activity: FindFriendsActivity,
) {
    suspend operator fun invoke() =
        activity.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
            FindFriendsStateCollector(activity)()
        }
}
