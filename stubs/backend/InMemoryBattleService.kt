// Stand-in: the live-stream battle backend and its realtime channel, which can't be had. It keeps
// the invites it is sent, the battles ended and the invite answers, and hands on each invite to the
// receiving stream and the battle-again requests that are published to it.
package backend

import app.livestream8.BattleAgainRequestEvent
import app.livestream8.BattleInvite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InMemoryBattleService @Inject constructor() {
    data class Invite(val senderId: String, val receiverId: String, val liveStreamId: String, val duration: Int?, var status: String = "PENDING")
    data class EndedBattle(val inviteId: String, val battleId: String, val source: String, val opponentId: String, val mode: String, val battleAgain: Boolean)

    /** Per receiving stream, its invites in the order sent. */
    val invites = LinkedHashMap<String, MutableList<Invite>>()
    val endedBattles = mutableListOf<EndedBattle>()
    private val inviteEvents = MutableSharedFlow<Pair<String, BattleInvite>>(extraBufferCapacity = 16)
    private val battleAgainRequests = MutableSharedFlow<BattleAgainRequestEvent>(extraBufferCapacity = 16)

    /** Sends an invite to [liveStreamId]; refused while the sender has one pending there. */
    @Synchronized
    fun sendInvite(senderId: String, receiverId: String, liveStreamId: String, duration: Int?): Boolean {
        val list = invites.getOrPut(liveStreamId) { mutableListOf() }
        if (list.any { it.senderId == senderId && it.status == "PENDING" }) return false
        list += Invite(senderId, receiverId, liveStreamId, duration)
        inviteEvents.tryEmit(liveStreamId to BattleInvite(senderId, senderId, receiverId, null, duration, null, null, null, receiverId, null, null, null, null))
        return true
    }

    /** Answers the pending invites to [liveStreamId] with [action]; the number answered. */
    @Synchronized
    fun answerInvites(liveStreamId: String, action: String): Int =
        invites[liveStreamId].orEmpty().filter { it.status == "PENDING" }.onEach { it.status = action }.size

    @Synchronized
    fun endBattle(battle: EndedBattle) {
        endedBattles += battle
    }

    /** What the realtime channel delivers to the stream [liveStreamId]'s host: each invite sent to it. */
    fun receivedInvites(liveStreamId: String): Flow<BattleInvite> = inviteEvents.filter { it.first == liveStreamId }.map { it.second }

    fun battleAgainRequests(livestreamId: String, pkId: Long): Flow<BattleAgainRequestEvent> =
        battleAgainRequests.filter { it.livestreamId == livestreamId && it.pkId == pkId }

    /** What the realtime channel delivers: a battle-again request. */
    fun publish(event: BattleAgainRequestEvent) {
        battleAgainRequests.tryEmit(event)
    }
}
