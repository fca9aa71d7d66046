/*
 * Waits one second, then starts the given animation on the login nudge's animated view.
 */
package app.feed.video

import android.view.animation.Animation

class LoginNudgeDelayCoroutine(
    private val holder: VideoPostViewHolder,
    private val animation: Animation,
) {
    suspend fun run() {
        kotlinx.coroutines.delay(1000L)
        holder.binding2.loginNudge.animatedView.startAnimation(animation)
    }
}
