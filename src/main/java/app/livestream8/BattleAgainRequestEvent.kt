/*
 * Pairs a battle's livestream id and pkId with the sender's details. The sender's duration, entity
 * id and rank may be absent.
 */
package app.livestream8

/** A request, from the other side of a finished battle, to battle again. */
data class BattleAgainRequestEvent(
    val type: String,
    val isActive: Boolean,
    val sender: Sender,
    val bottomSheetDesc: String?,
    val livestreamId: String,
    val pkId: Long,
) {
    data class Sender(val id: String, val senderId: String, val battleDuration: Int?, val entityId: String?, val senderRank: Int?)
}
