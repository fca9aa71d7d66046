/*
 * Store jobs that run when the host changes a live-stream setting. Two of them compare the new
 * toggle with the old one and act only on a real change. The third checks only the new toggle.
 * Each either dispatches a side effect through CoroutineLauncher or flips the view model's gift
 * queue flag.
 */
package app.livestream.viewmodel

import app.livestream8.LiveStreamToggle
import app.store.CoroutineLauncher
import app.store.StoreScope
import kotlin.coroutines.Continuation

/** Side effect: the host switched comments to [toggle]; the screen shows a nudge saying so. */
data class CommentNudge(val toggle: LiveStreamToggle)

/** Side effect: the gift box was switched off, so no participant stays selected for gifts. */
object ParticipantSelectionCleared

/** Nudges the host about comments when their setting changed. */
class CommentNudgeToggleJob(
    private val newToggle: LiveStreamToggle,
    private val oldToggle: LiveStreamToggle,
    private val viewModel: LiveStreamCommonViewModel<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (StoreScope<Any?>) -> Unit {
    override suspend fun invoke(scope: StoreScope<Any?>) {
        // Passing the same toggle as both new and old dispatches nothing, so reapplying an
        // unchanged setting sends no nudge. Changing DISABLED to ENABLED dispatches
        // CommentNudge(ENABLED).
        if (newToggle != oldToggle) CoroutineLauncher.dispatch(scope, CommentNudge(newToggle))
    }
}

/** Starts the gift queue when the gift box is switched on and stops it when switched off. */
class StartStopQueueCoroutine(
    private val newToggle: LiveStreamToggle,
    private val oldToggle: LiveStreamToggle,
    private val viewModel: LiveStreamCommonViewModel<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (StoreScope<Any?>) -> Unit {
    override suspend fun invoke(scope: StoreScope<Any?>) {
        // ENABLED to DISABLED sets the flag to false, DISABLED to ENABLED sets it to true, and an
        // unchanged toggle leaves the flag as it was.
        if (newToggle != oldToggle) viewModel.isGiftQueueRunning = newToggle == LiveStreamToggle.ENABLED
    }
}

/** Clears the participant selected for gifts once the gift box is switched off. */
class ClearParticipantSelection(
    private val toggle: LiveStreamToggle,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (StoreScope<Any?>) -> Unit {
    override suspend fun invoke(scope: StoreScope<Any?>) {
        // Only the new toggle is checked, so DISABLED dispatches ParticipantSelectionCleared every
        // time, even if the gift box was already off.
        if (toggle == LiveStreamToggle.DISABLED) CoroutineLauncher.dispatch(scope, ParticipantSelectionCleared)
    }
}
