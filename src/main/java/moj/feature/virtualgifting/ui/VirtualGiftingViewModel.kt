/*
 * Holds the gift list and turns each gift-send action into one effect on a buffered channel that
 * the tray's gifting bar collects. send checks for a signed-in user and calls the in-memory
 * gifting service. It maps the two caught failures to wallet and error effects, stores a
 * successful response for the animation, and picks a feed or comment success effect by entryPoint.
 */
package moj.feature.virtualgifting.ui

import androidx.lifecycle.ViewModel
import app.gift.ui.UiAction
import app.gift.ui.VirtualGiftingEffect
import backend.InMemoryGiftingService
import gifting.EntryPoint
import gifting.SendGiftResponse
import gifting.VirtualGiftItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import moj.core.auth.AuthManager

/**
 * The gift tray's gifting bar: the gifts offered, and sending one for the post the tray is open on.
 * A signed-out sender is sent to sign-in, one short of coins to the wallet.
 */
class VirtualGiftingViewModel(private val service: InMemoryGiftingService, private val authManager: AuthManager) : ViewModel() {
    var postId = ""
    var creatorId = ""
    /**
     * Stays FEED unless set from outside; it decides which success effect send returns.
     */
    var entryPoint = EntryPoint.FEED
    val gifts = MutableStateFlow<List<VirtualGiftItem>>(emptyList())

    /** The backend's answer to the last gift sent. */
    var lastResponse: SendGiftResponse? = null
    /**
     * Buffered, so trySend in onAction never suspends. Effects wait until uiEffectFlow is
     * collected, and each one reaches a single collector.
     */
    private val effects = Channel<VirtualGiftingEffect>(Channel.BUFFERED)
    val uiEffectFlow: Flow<VirtualGiftingEffect> = effects.receiveAsFlow()

    fun onAction(action: UiAction) {
        when (action) {
            // Replaces the list with the service's gifts, which the tray's button list then
            // rebuilds from.
            UiAction.Initialize -> gifts.value = service.gifts
            is UiAction.SendGift -> effects.trySend(send(action))
        }
    }

    private fun send(action: UiAction.SendGift): VirtualGiftingEffect {
        // With no signed-in user, the service is never called; the effect points to sign-in for
        // this post.
        val user = authManager.getUserOrNull() ?: return VirtualGiftingEffect.NavigateToLogin(postId)
        val gift = action.gift
        // Only these two exceptions become effects; any other thrown by the service propagates out
        // of onAction.
        val response = try {
            service.send(user.userId, postId, creatorId, gift.giftId, action.quantity)
        } catch (e: InMemoryGiftingService.InsufficientBalance) {
            return VirtualGiftingEffect.NavigateToInsufficientBalanceScreen(entryPoint, postId, creatorId, action.quantity, action.giftIndex, gift)
        } catch (e: IllegalArgumentException) {
            return VirtualGiftingEffect.ShowErrorMessage(e.message)
        }
        // Stored only on success, so a failed send leaves the previous response in place for
        // playGift.
        lastResponse = response
        // E.g. from the feed, one "Rose" gives the text "Rose x1"; from comments, the response's
        // comment id and cheer total are passed on.
        return when (entryPoint) {
            EntryPoint.FEED -> VirtualGiftingEffect.OnSuccessGiftSendFeed(creatorId, "", "${gift.name} x${action.quantity}",
                gift.thumbUrl, gift.animationDuration, null)
            EntryPoint.COMMENT -> VirtualGiftingEffect.OnSuccessGiftSendComment(gift.svgaUrl, response.giftCommentId, null,
                gift.thumbUrl, response.totalCheers, "#FFC107", true)
        }
    }
}
