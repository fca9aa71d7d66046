/*
 * Runs the login prompt's actions against a real prompt fragment hosted by the fragment launcher.
 * The policy sheet action shows a consent sheet: its done button records consent, its dismissal
 * records refusal, and with onOkResult done hands off to account linking. The sheet's description
 * links open the in-app browser only for the addresses that are set. The number verify action
 * starts the verification screen with the prompt's referrer and handle.
 */
package moj.feature.login

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.login.prompt.LoginPromptPolicySheetAction
import app.login.prompt.VerifiedNumberVerifyAction
import `in`.calvirio.androidcommon.sharechatbrowser.activity.InAppBrowserActivity
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import login2.LoginType
import moj.feature.login.numberverify.NumberVerifyActivity
import moj.feature.login.policy.PreLoginPolicyConsentBottomSheet
import moj.feature.login.prompt.LoginPromptFragment
import moj.feature.login.prompt.VerifiedLoginPromptFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tncpolicy.TermsAndConditionUrls

/** The login prompt's actions, run in a prompt that the fragment launcher hosts. */
@RunWith(RobolectricTestRunner::class)
class LoginPromptTest {
    /**
     * Only the terms address is set; the privacy and guidelines addresses are null.
     */
    private val urls = TermsAndConditionUrls("https://calvirio.in/terms", null, null)

    /**
     * Launches the given prompt class through the launcher and fetches it by its class name, which
     * serves as its tag.
     */
    private fun <T : LoginPromptFragment> open(prompt: Class<T>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentLauncherActivity::class.java)
            .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, prompt.name)
        val launcher = Robolectric.buildActivity(FragmentLauncherActivity::class.java, intent).setup().get()
        @Suppress("UNCHECKED_CAST")
        return launcher.supportFragmentManager.findFragmentByTag(prompt.name) as T
    }

    private fun showPolicy(prompt: LoginPromptFragment, onOkResult: Boolean): PreLoginPolicyConsentBottomSheet {
        // Runs the action's suspend body directly; the sheet is added to the prompt's child
        // manager only after the main looper idles.
        LoginPromptPolicySheetAction(prompt, false, urls, onOkResult, LoginType.PHONE, null).invokeSuspend(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        return prompt.childFragmentManager.findFragmentByTag("PolicyConsentBottomSheet") as PreLoginPolicyConsentBottomSheet
    }

    @Test
    fun policySheetReportsConsentOnDoneAndRefusalOnDismiss() {
        val prompt = open(LoginPromptFragment::class.java)
        // Done with onOkResult false stores consent true on the presenter and closes the sheet.
        showPolicy(prompt, onOkResult = false).binding.tvDone.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, prompt.presenter.policyConsent)
        assertNull(prompt.childFragmentManager.findFragmentByTag("PolicyConsentBottomSheet"))

        // Dismissing the sheet without pressing done stores consent false.
        showPolicy(prompt, onOkResult = false).dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, prompt.presenter.policyConsent)

        // With onOkResult the consent goes on to account linking instead.
        showPolicy(prompt, onOkResult = true).binding.tvDone.performClick()
        // The account linking step receives the login type that was passed to the action.
        assertEquals(LoginType.PHONE, prompt.accountLinkingShown)
    }

    @Test
    fun policyLinksOpenTheGivenAddressesOnly() {
        val prompt = open(LoginPromptFragment::class.java)
        val description = showPolicy(prompt, onOkResult = false).binding.tvDescription
        // Collects every clickable span in the description, one per policy link.
        val spans = (description.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(3, spans.size)
        // Clicking all three spans must start exactly one activity, since only one address is set.
        spans.forEach { it.onClick(description) }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val opened = app.nextStartedActivity
        assertEquals(InAppBrowserActivity::class.java.name, opened.component!!.className)
        assertEquals("https://calvirio.in/terms", opened.getStringExtra(InAppBrowserActivity.EXTRA_URL))
        // Privacy and guidelines have no address here, so nothing else opens.
        assertNull(app.nextStartedActivity)
    }

    @Test
    fun numberVerificationOpensWithTheReferrerAndAShortenedHandle() {
        val prompt = open(VerifiedLoginPromptFragment::class.java)
        // The arguments are set after the fragment was created and are still used, because the
        // action reads them when it is invoked.
        prompt.arguments = android.os.Bundle().apply { putString("REFERRER", "profile") }
        prompt.profileHandle = "averyveryverylonghandle"
        VerifiedNumberVerifyAction(prompt, null).invoke(null, prompt.requireContext(), null, null)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NumberVerifyActivity::class.java.name, started.component!!.className)
        assertEquals("profile", started.getStringExtra("REFERRER"))
        // A 23-character handle reaches the screen cut to its first ten characters.
        assertEquals("averyveryv", started.getStringExtra("PROFILE_HANDLE"))
        // The verify method is passed as LOGIN.
        assertTrue(started.getStringExtra("METHOD") == "LOGIN")
    }
}
