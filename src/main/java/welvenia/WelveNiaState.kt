/*
 * Immutable battle screen state that reducers change only by copying. Sealed types for the
 * battle's phase and the one-shot actions let a when over them be exhaustive. The defaults
 * describe a viewer with no battle, no selected invite and no duration chosen.
 */
package welvenia

import app.livestream8.BattleInvite
import app.livestream8.ParticipantRole

/** A live stream's battle screen: the user's part, the battle and the invites. */
data class WelveNiaState(
    val role: ParticipantRole = ParticipantRole.Viewer,
    val battleStatus: BattleStatus = BattleStatus.Idle,
    val battleComposerState: BattleComposerState = BattleComposerState(),
    val selectedReceivedBattleInvite: BattleInvite? = null,
    val shouldShowBattleInviteReceivedTooltip: Boolean = false,
)

/** Where a battle stands; in punish mode the loser's countdown runs. */
sealed class BattleStatus {
    object Idle : BattleStatus()
    data class Ongoing(val battleId: String) : BattleStatus()
    data class PunishMode(val battleId: String, val countDownTimeInMillis: Long, val showStartAnimation: Boolean = false) : BattleStatus()
}

/** What the battle settings sheet has chosen. */
data class BattleComposerState(val selectedDuration: Int = 0)

/** The screen's one-shot actions. */
sealed class BattleAction {
    object OpenSettingsSheet : BattleAction()
    object ShowRankTooltip : BattleAction()
    data class OpenBattleAgainSheet(val description: String?) : BattleAction()
}
