/*
 * Handles a back press on the referral screen by logging a page action that names the back button
 * and then posting a toast side effect.
 */
package zalvizo

import moj.feature.creatorreferral.CreatorReferralVM
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import referral.ReferralEffect
import referral.ReferralVMState

internal suspend fun SimpleSyntax<ReferralVMState, ReferralEffect>.onBackPressContinuation(vm: CreatorReferralVM) {
    vm.trackPageAction(
        "closed_window_clicked",
        "BackButtonClicked"
    )
    postSideEffect(ReferralEffect.ShowToastEffect)
}
