// Stand-in: the gifting backend, which can't be had. The gifts come from stubs/data/gifts.json;
// coins are bought through billing, which is not here, so a sender has none unless a test credits
// them. A sent gift is kept and paid from the sender's coins; the first gift from a sender to a
// creator makes a chat with the creator due.
package backend

import com.google.gson.Gson
import gifting.SendGiftResponse
import gifting.VirtualGiftItem
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InMemoryGiftingService @Inject constructor() {
    data class SentGift(val senderId: String, val postId: String, val creatorId: String, val giftId: String, val quantity: Int)

    class InsufficientBalance(val balance: Long) : Exception("Not enough coins")

    val gifts: List<VirtualGiftItem> = Gson().fromJson(
        InMemoryGiftingService::class.java.getResourceAsStream("/stubdata/gifts.json")!!.bufferedReader().readText(),
        Array<VirtualGiftItem>::class.java,
    ).toList()
    private val balances = HashMap<String, Long>()
    val sent = ArrayList<SentGift>()

    @Synchronized
    fun balance(userId: String): Long = balances[userId] ?: 0L

    @Synchronized
    fun credit(userId: String, coins: Long) {
        balances[userId] = balance(userId) + coins
    }

    @Synchronized
    fun send(senderId: String, postId: String, creatorId: String, giftId: String, quantity: Int): SendGiftResponse {
        val gift = gifts.firstOrNull { it.giftId == giftId } ?: throw IllegalArgumentException("No gift $giftId")
        val cost = gift.price * quantity
        if (balance(senderId) < cost) throw InsufficientBalance(balance(senderId))
        val firstToCreator = sent.none { it.senderId == senderId && it.creatorId == creatorId }
        balances[senderId] = balance(senderId) - cost
        sent += SentGift(senderId, postId, creatorId, giftId, quantity)
        return SendGiftResponse("gift_${sent.size}", balance(senderId), sent.filter { it.postId == postId }.sumOf { it.quantity }.toLong(), firstToCreator)
    }
}
