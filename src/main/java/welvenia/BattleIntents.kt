/*
 * Three intents, each a suspend function over the store scope, that answer or send battle invites
 * through the view model's battle service and then update WelveNiaState. Each takes a completion
 * argument and ignores it. Answering clears the selected received invite only after the service
 * call returns, so the invite stays selected while that call is pending.
 */
package welvenia

import app.store.StoreScope
import `in`.calvirio.livestream.data.entity.ActiveLiveStream
import kotlin.coroutines.Continuation

/** Answers a received invite: with co-hosts on stage the settings sheet opens first, else it is accepted. */
class CheckCoHostsAndProceedCoroutine(
    private val coHostCount: Int,
    private val handle: String,
    private val senderId: String,
    private val viewModel: WelveNiaViewModel,
    private val liveStreamId: String,
    private val inviteId: String,
    private val inviteMode: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (StoreScope<WelveNiaState>) -> Unit {
    override suspend fun invoke(scope: StoreScope<WelveNiaState>) {
        // Two or more co-hosts open the settings sheet and answer nothing yet; one or zero accepts
        // at once.
        if (coHostCount > 1) {
            scope.dispatch(BattleAction.OpenSettingsSheet)
        } else {
            // The accept is logged before the service call, so it is logged whatever the call then
            // does.
            viewModel.trackInviteAction("Accept Request", "Invite Bottom Sheet", senderId, inviteMode)
            viewModel.battleService.answerInvites(liveStreamId, "ACCEPTED")
            scope.reduce {
                // The ongoing battle is keyed by the invite id.
                state.copy(battleStatus = BattleStatus.Ongoing(inviteId), selectedReceivedBattleInvite = null)
            }
        }
    }
}

/** Answers the stream's pending invites with [action] and drops the selected one. */
class InviteStatusAction(
    private val action: String,
    private val liveStreamId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: WelveNiaViewModel,
) : suspend (StoreScope<WelveNiaState>) -> Unit {
    override suspend fun invoke(scope: StoreScope<WelveNiaState>) {
        viewModel.battleService.answerInvites(liveStreamId, action)
        scope.reduce { state.copy(selectedReceivedBattleInvite = null) }
    }
}

/** The invite button on another creator's stream: invites it from this stream [liveStreamId]. */
class InviteCreatorCtaClick(
    private val coHostCount: Int,
    private val opponentLiveStream: ActiveLiveStream,
    private val liveStreamId: String,
    private val profileUrl: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: WelveNiaViewModel,
) : suspend (StoreScope<WelveNiaState>) -> Unit {
    /**
     * Delegates entirely to InviteSenderCoHostsCoroutine.run, passing the scope and every field.
     */
    override suspend fun invoke(scope: StoreScope<WelveNiaState>) =
        InviteSenderCoHostsCoroutine.run(scope, viewModel, opponentLiveStream, coHostCount, liveStreamId, profileUrl)
}
