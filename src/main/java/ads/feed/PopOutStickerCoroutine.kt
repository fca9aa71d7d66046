package ads.feed

import kotlinx.coroutines.delay

/**
 * A suspending function that performs a pop-out animation for the given ad view holder manager.
 *
 * @param holder The [SanAdViewHolderManager] instance containing the views to animate.
 */
public suspend fun popOutStickerAnimation(
    holder: SanAdViewHolderManager
) {
    holder.superLikeView?.popOut()
    // Always waits one second, even when superLikeView is null.
    delay(1000L)
}
