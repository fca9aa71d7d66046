/*
 * Handles choosing a co-host stream to invite. It first stores the stream and turns auto-match
 * off. It then either opens the battle settings sheet or sends a manual-mode invite to that
 * stream's host straight away.
 */
package welvenia

import app.store.StoreScope
import app.util2.AppLogger
import helpers.CalendarUtils
import `in`.calvirio.livestream.data.entity.ActiveLiveStream

internal object InviteSenderCoHostsCoroutine {
    suspend fun run(
        scope: StoreScope<WelveNiaState>,
        viewModel: WelveNiaViewModel,
        livestream: ActiveLiveStream,
        participantCount: Int,
        userId: String,
        userName: String,
    ) {
        // Both steps run before the branch, so the settings sheet and the direct invite both see
        // the chosen stream with auto-match already off.
        viewModel.setAutoMatchEnabled(autoMatch = false)
        viewModel.setActiveLiveStream(livestream)
        AppLogger.log("WelveNiaViewModel", "participant count - $participantCount ")

        // Show the Battle Setting Sheet if more than 1 participant is present and not in punish mode
        if (participantCount > 1 &&
            scope.state.battleStatus !is BattleStatus.PunishMode
        ) {
            scope.dispatch(BattleAction.OpenSettingsSheet)
        } else {
            // This branch runs when there is at most one participant or the battle is in punish
            // mode. For example, three participants in punish mode still skip the sheet, and the
            // invite is sent directly.
            viewModel.trackInviteAction(
                actionName = "Send Request",
                context = "Invite Bottom Sheet",
                hostId = livestream.hostUserId,
                battleTypeSelected = "MANUAL_MODE",
            )
            viewModel.sendBattleInvite(
                userId,
                livestream.hostUserId,
                livestream.livestreamId,
                livestream.hostHandle,
                userName,
                livestream.hostProfilePic,
                CalendarUtils.orFalse(livestream.isBattleActive),
            )
        }
    }
}
