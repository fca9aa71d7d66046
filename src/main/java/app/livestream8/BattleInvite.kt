package app.livestream8

/** A battle invite between two live streams, as it is sent or received. */
data class BattleInvite(
    val senderId: String,
    val senderUserName: String?,
    val receiverUserName: String?,
    val avatar: String?,
    val battleDuration: Int?,
    val entityId: String?,
    val livestreamType: String?,
    val isPrivateBattle: Boolean?,
    val receiverId: String?,
    val bottomSheetDesc: String?,
    val senderRank: Int?,
    val senderPkTeamName: String?,
    val competitorPkTeamName: String?,
    val id: String = entityId ?: senderId,
    val handle: String = senderUserName.orEmpty(),
    val inviteMode: String = "MANUAL_MODE",
)
