/*
 * Runs the step after a gift is sent, inside the gifting dialog. It calls sendCloseEvent, waits
 * 100 ms, and hides the animation view. If the response asks for a DM, it shows a ChatCta prompt
 * that calls onLeaderboardClick on its own after 3000 ms. Otherwise it calls onLeaderboardClick
 * right away.
 */
package app.gift.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.profile.ring.hideView
import app.profile.ring.showView
import app.clicks.ClickDispatcher
import gifting.SendGiftResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moj.feature.virtualgifting.R
import moj.feature.virtualgifting.ui.SVGDialogFragment

internal suspend fun SVGDialogFragment.showGiftAnimation(
    animation: ViewGroup,
    sendGiftResponse: SendGiftResponse
) {
    sendCloseEvent()
    delay(100)
    // Each findViewById with !! throws NullPointerException if that id is missing from the
    // animation layout.
    val view: View = animation.findViewById(R.id.animation)!!
    hideView(view)
    if (sendGiftResponse.shouldSendDm) {
        val rootLayout = animation.findViewById<ConstraintLayout>(R.id.rootView)!!
        rootLayout.setOnClickListener(
            ClickDispatcher(
                this,
                23
            )
        )

        // This view is made visible here and then cast to ComposeView just below; the cast throws
        // if the layout uses another view type.
        showView(animation.findViewById<View>(R.id.viewChatSnackBar)!!)

        (animation.findViewById<View>(R.id.viewChatSnackBar) as ComposeView).apply {
            setContent {
                ChatCta(
                    maxDuration = 3000L,
                    onDismiss = {
                        onLeaderboardClick()
                    },
                    text = getString(
                        moj.core.R.string.gifted_to_handle_name,
                        creatorHandleName
                    ),
                    showViewChat = true,
                    viewChatText = getString(moj.core.R.string.view_chat),
                    onViewChatClick = {
                        this@showGiftAnimation.lifecycleScope.launch {
                            // The click callback cannot suspend, so the continuation runs in a
                            // coroutine on the fragment's lifecycleScope, which is cancelled when
                            // that lifecycle is destroyed.
                            showSnackBarContinuation()
                        }
                    }
                )
            }
        }
    }else {
        onLeaderboardClick()
    }
}
