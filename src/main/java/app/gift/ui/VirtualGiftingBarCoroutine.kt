/*
 * Passes the gifting screen's one-off effects to the host. On first composition it sends
 * UiAction.Initialize, then collects uiEffectFlow for as long as the composable stays composed.
 * Each effect becomes a call to one of the supplied callbacks. Navigation effects pass ids and
 * paths along, error effects show a toast, and success effects are repacked into
 * OnSuccessGiftSendFromFeed or OnSuccessGiftSendFromComment. It emits no UI of its own.
 */
package app.gift.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.model.OnSuccessGiftSendFromComment
import app.model.OnSuccessGiftSendFromFeed
import app.util7.showToast
import gifting.EntryPoint
import gifting.VirtualGiftItem
import kotlinx.coroutines.flow.Flow

@Composable
internal fun VirtualGiftingBar(
    uiState: Any,
    onAction: (UiAction) -> Unit,
    uiEffectFlow: Flow<VirtualGiftingEffect>,
    onTextClick: (String) -> Unit,
    onMessageClick: (String) -> Unit,
    onSendGift: (
        EntryPoint,
        String,
        String,
        String,
        String,
        VirtualGiftItem
    ) -> Unit,
    onDismissButtonClick: () -> Unit,
    onRetryButtonClick: () -> Unit,
    onGiftSent: (OnSuccessGiftSendFromFeed) -> Unit,
    onGiftReceived: (OnSuccessGiftSendFromComment) -> Unit
) {
    // Read here because composition locals can only be read in composable code, not inside the
    // effect's coroutine, where the toast needs it.
    val context = LocalContext.current

    // Keyed on Unit, so it starts once per entry into composition and does not restart on
    // recomposition; leaving composition cancels the collection.
    LaunchedEffect(key1 = Unit) {
        onAction(UiAction.Initialize)
        // collect suspends for the flow's whole life, so Initialize has to be sent before it.
        uiEffectFlow.collect { effect ->
            when (effect) {

                is VirtualGiftingEffect.NavigateToInsufficientBalanceScreen -> {
                    // The quantity and index are passed as strings, so a quantity of 5 arrives as
                    // "5". The argument order is source, post id, creator id, quantity, index,
                    // item.
                    onSendGift(
                        effect.source,
                        effect.postId,
                        effect.postCreatorId,
                        effect.giftQuantity.toString(),
                        effect.giftIndex.toString(),
                        effect.selectedGiftItem
                    )
                }

                is VirtualGiftingEffect.NavigateToRnScreen -> {
                    onTextClick(effect.path)
                }



                is VirtualGiftingEffect.NavigateToLogin -> {
                    onMessageClick(effect.byPostId)
                }
                is VirtualGiftingEffect.ShowErrorMessage -> showToast(effect.message, context)
                is VirtualGiftingEffect.NoOp -> {
                    onRetryButtonClick()

                }
                is VirtualGiftingEffect.Dismiss -> {
                    onDismissButtonClick()

                }

                is VirtualGiftingEffect.OnSuccessGiftSendFeed -> {
                    // Copies the effect's fields one to one into the feed success model.
                    onGiftSent(OnSuccessGiftSendFromFeed(
                        authorName = effect.authorName,
                        authorThumbUrl = effect.authorThumbUrl,
                        giftMsg = effect.giftMsg,
                        giftThumbUrl = effect.giftThumbUrl,
                        animationDuration = effect.animationDuration,
                        audioPath = effect.audioPath,
                    ))
                }

                is VirtualGiftingEffect.OnSuccessGiftSendComment ->
                    onGiftReceived(
                        OnSuccessGiftSendFromComment(
                        giftSvgaUrl = effect.giftMsg,
                        giftCommentId = effect.giftCommentId,
                        comment = effect.optionalCmt,
                        giftThumb = effect.giftThumb,
                        totalCheers = effect.totalCheers.toString(),
                            giftBgColor = effect.giftBgColor,
                            showRecentGiftTag = effect.showRecentGiftTag
                    ))



            }
        }
    }
}
