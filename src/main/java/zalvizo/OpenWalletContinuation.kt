/*
 * Handles the redeem-cash tap. It reads whether the current user is verified, logs the click
 * tagged Verified or SignUp, and posts a navigate-back or dismiss effect to match. Any exception
 * is caught and recorded instead of propagating.
 */
package zalvizo

import moj.feature.creatorreferral.CreatorReferralVM
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import referral.ReferralEffect
import referral.ReferralVMState
import util.recordException

internal suspend fun SimpleSyntax<ReferralVMState, ReferralEffect>.onRedeemCashContinuation(
    vm: CreatorReferralVM
) {
    kotlin.runCatching {
        val isUserVerified = vm.authManager.getUser().isVerified()
        val analyticsForVerified =
            if (isUserVerified)
                "Verified"
            else
                "SignUp"
        vm.trackPageAction(
            "redeem_cash_button_clicked",
            analyticsForVerified
        )
        val effect: ReferralEffect =
            if (isUserVerified)
                ReferralEffect.NavigateBackEffect
            else
                ReferralEffect.DismissEffect
        postSideEffect(effect)
    }.onFailure {
        // On failure no side effect is posted, and the exception is only recorded.
        recordException(it, false)
    }
}
