/*
 * A suspend block over a CoroutineScope. Invoking it calls the interactive view model's
 * markVGOnboardingDone, so that call can be handed to anything that launches such a block.
 */
package moj.feature.live_stream_presentation.ui.feed.interactive

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Notes that the user has seen the virtual-gifting onboarding. */
class MarkVGOnboardingDoneCoroutine(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val vm: LiveStreamInteractiveViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.markVGOnboardingDone()
}
