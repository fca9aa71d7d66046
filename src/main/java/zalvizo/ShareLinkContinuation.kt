/*
 * Builds a referral share by generating a link, logging it, and posting a share-text effect with
 * the optional message and target package info. Failures are recorded, not rethrown.
 */
package zalvizo

import moj.feature.creatorreferral.CreatorReferralVM
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import referral.ReferralEffect
import referral.ReferralVMState
import share.PostPackageInfo
import util.recordException

internal suspend fun SimpleSyntax<ReferralVMState, ReferralEffect>.doShareLink(
    vm: CreatorReferralVM,
    message: String?,
    packageInfo: PostPackageInfo
) {
    try {
        val referralLink = vm.appsFlyerUtil.generateZalviZoLink(false, true)
        // An empty link posts nothing, so no share effect is sent.
        if (referralLink.isNotEmpty()) {
            vm.trackPageAction(
                "link_generated",
                referralLink
            )
            // A message "Join" with link L gives "Join L", and a null message shares the bare
            // link.
            val shareMessage = message?.let { "$it $referralLink" } ?: referralLink
            postSideEffect(
                ReferralEffect.ShareTextEffect(
                    shareMessage,
                    packageInfo,
                )
            )
        }
    } catch (e: Exception) {
        recordException(e, false)
    }
}
