/*
 * Types the gifting bar's traffic both ways: UiAction carries the bar's requests into its view
 * model, and VirtualGiftingEffect carries single navigation, message or success effects back out
 * to the host.
 */
package app.gift.ui

import gifting.EntryPoint
import gifting.VirtualGiftItem

/** What the gifting bar asks of its view model. */
sealed class UiAction {
    object Initialize : UiAction()
    /**
     * Carries the gift, how many to send and the gift's index in the bar.
     */
    data class SendGift(val gift: VirtualGiftItem, val quantity: Int, val giftIndex: Int) : UiAction()
}

/** What the gifting bar's view model asks its host to do, once each. */
sealed class VirtualGiftingEffect {
    /**
     * Carries every detail of the attempted send (entry point, post, creator, quantity, index and
     * gift), so the insufficient-balance screen has them all.
     */
    data class NavigateToInsufficientBalanceScreen(
        val source: EntryPoint,
        val postId: String,
        val postCreatorId: String,
        val giftQuantity: Int,
        val giftIndex: Int,
        val selectedGiftItem: VirtualGiftItem,
    ) : VirtualGiftingEffect()

    data class NavigateToRnScreen(val path: String) : VirtualGiftingEffect()
    data class NavigateToLogin(val byPostId: String) : VirtualGiftingEffect()
    data class ShowErrorMessage(val message: String?) : VirtualGiftingEffect()
    /**
     * An effect that asks the host for nothing.
     */
    object NoOp : VirtualGiftingEffect()
    object Dismiss : VirtualGiftingEffect()

    data class OnSuccessGiftSendFeed(
        val authorName: String,
        val authorThumbUrl: String,
        val giftMsg: String,
        val giftThumbUrl: String,
        val animationDuration: Long,
        val audioPath: String?,
    ) : VirtualGiftingEffect()

    data class OnSuccessGiftSendComment(
        val giftMsg: String,
        val giftCommentId: String,
        val optionalCmt: String?,
        val giftThumb: String,
        val totalCheers: Long,
        val giftBgColor: String,
        val showRecentGiftTag: Boolean,
    ) : VirtualGiftingEffect()
}
