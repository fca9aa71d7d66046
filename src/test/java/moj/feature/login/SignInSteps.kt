/*
 * Test steps, shared by other tests, that drive sign-in through the UI as a user would.
 * throughTheNudge taps the current post's nudge, types a number into the login prompt, presses the
 * button after the input, accepts the policy sheet and returns the next started activity.
 * withNumber starts the number screen, submits a number and returns the signed-in user's id.
 */
package moj.feature.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.videoplayer.VideoPlayerFragment
import moj.feature.login.numberverify.NumberVerifyActivity
import moj.feature.login.numberverify.NumberVerifyMethod
import moj.feature.login.policy.PreLoginPolicyConsentBottomSheet
import moj.feature.login.prompt.LoginPromptFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sign-in as a user does it: from the feed (the post's nudge, a typed number, continue, the policy accepted) or the number screen. */
object SignInSteps {
    /**
     * Idles three times so that work posted while an earlier idle ran, such as a fragment
     * transaction after a click, also runs.
     */
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

    /** Signs [number] in from the post on [player]'s screen; gives the screen the sign-in went on to. */
    @JvmStatic
    fun throughTheNudge(player: VideoPlayerFragment, number: String): Intent {
        // Takes the view of the page the player currently shows.
        val page = player.binding.recyclerView.findViewHolderForAdapterPosition(player.currentIndex)!!.itemView
        page.requireViewById<View>(R.id.login_nudge).performClick()
        idle()
        val prompt = player.childFragmentManager.findFragmentByTag("LoginPromptFragment") as LoginPromptFragment
        prompt.numberInput.setText(number)
        val column = prompt.numberInput.parent as ViewGroup
        // The continue button is taken to be the view right after the number input in its parent.
        column.getChildAt(column.indexOfChild(prompt.numberInput) + 1).performClick()
        idle()
        (prompt.childFragmentManager.findFragmentByTag("PolicyConsentBottomSheet") as PreLoginPolicyConsentBottomSheet).binding.tvDone.performClick()
        idle()
        // Returns the screen the sign-in went on to, or null if none was started.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** Signs [number] (by default a new one) in on the number screen, started as the app starts it; gives the user's id. */
    @JvmStatic
    @JvmOverloads
    fun withNumber(number: String = "9000000099"): String {
        val app = RuntimeEnvironment.getApplication() as FullApplication
        // Starts the screen as the app does, so the intent it builds is read back from the app's
        // started activities.
        NumberVerifyActivity.Companion.start(NumberVerifyActivity.Companion, app, "test", "login", null, NumberVerifyMethod.LOGIN, null, 0)
        val verify = Robolectric.buildActivity(NumberVerifyActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        verify.binding.numberInput.setText(number)
        verify.binding.next.performClick()
        // Consumed here so that later reads of started activities do not see it.
        shadowOf(app).nextStartedActivity // the screen sign-in goes on to
        // The user id comes from the app's auth manager after sign-in.
        return (app.generatedComponent() as AppComponent).authManagerProvider.get().getUser().userId
    }
}
