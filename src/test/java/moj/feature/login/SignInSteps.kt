package moj.feature.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.videoplayer.VideoPlayerFragment
import moj.feature.login.policy.PreLoginPolicyConsentBottomSheet
import moj.feature.login.prompt.LoginPromptFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sign-in as a user does it from the feed: the post's sign-in nudge, a typed number, continue, the policy accepted. */
object SignInSteps {
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    /** Signs [number] in from the post on [player]'s screen; gives the screen the sign-in went on to. */
    @JvmStatic
    fun throughTheNudge(player: VideoPlayerFragment, number: String): Intent {
        val page = player.binding.recyclerView.findViewHolderForAdapterPosition(player.currentIndex)!!.itemView
        page.requireViewById<View>(R.id.login_nudge).performClick()
        idle()
        val prompt = player.childFragmentManager.findFragmentByTag("LoginPromptFragment") as LoginPromptFragment
        prompt.numberInput.setText(number)
        val column = prompt.numberInput.parent as ViewGroup
        column.getChildAt(column.indexOfChild(prompt.numberInput) + 1).performClick()
        idle()
        (prompt.childFragmentManager.findFragmentByTag("PolicyConsentBottomSheet") as PreLoginPolicyConsentBottomSheet).binding.tvDone.performClick()
        idle()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }
}
