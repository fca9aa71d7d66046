/*
 * Three seconds after a decline, clears the host state's declined member and the view model's
 * streamUrl, but only if streamUrl still equals that decline's memberId. Non-host states are
 * returned unchanged.
 */
package moj.feature.live_stream_presentation.ui.feed.interactive

import app.livestream8.LiveStreamRequestDeclinedEntity
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import live.state.LiveState
import live.state.LiveStreamState
import app.livestream.viewmodel.LiveStreamAction

suspend fun DeclinedRequestRemoval(
    scope: SimpleSyntax<LiveStreamState, LiveStreamAction>,
    requestDeclinedEntity: LiveStreamRequestDeclinedEntity,
    vm: LiveStreamInteractiveViewModel,
) {
    // delay suspends and can be cancelled, so cancelling the calling coroutine during the wait
    // skips the removal entirely.
    delay(3000L)
    // Clear the declined member only if no newer decline replaced it meanwhile
    if (vm.streamUrl == requestDeclinedEntity.memberId) {
        scope.reduce {
            (state.liveState as? LiveState.Host)?.let { liveState ->
                vm.streamUrl = null
                state.copy(
                    liveState = liveState.copy(
                        requestDeclinedMember = null,
                    ),
                )
            } ?: state
        }
    }
}
