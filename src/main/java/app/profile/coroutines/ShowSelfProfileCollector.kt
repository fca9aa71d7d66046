/*
 * Drives the own profile's policy UI from each emitted payload by switching the profile container
 * between its normal content and a blocked-profile header. A null payload, or one that neither
 * targets PROFILE as active nor blocks PROFILE actions, hides the consent strip and the header. An
 * active PROFILE policy is passed to launchContextSafeOnResume instead. A payload that blocks
 * PROFILE actions inflates the header once, stores it in headerView and rebinds it on each later
 * emission.
 */
package app.profile.coroutines

import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.transition.TransitionManager
import app.profile.ring.hideView
import app.profile.ring.showView
import app.util7.launchContextSafeOnResume
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj
import `in`.calvirio.sharechat.policy.PolicyView
import kotlinx.coroutines.flow.FlowCollector
import policyui.PolicyViewType
import tncpolicy.PolicyPayload

class ShowSelfProfileCollector(
    private val profileFragment: ProfileFragmentMoj
): FlowCollector<PolicyPayload?> {
    override suspend fun emit(value: PolicyPayload?) {
        val payload = value
        if (payload == null) {
            profileFragment.hidePolicyConsentStrip()
            val profileScrim: LinearLayoutCompat? = profileFragment.binding?.profileContainer
            // Requires binding and its profileContainer to be non-null; casting a null container
            // here throws.
            TransitionManager.beginDelayedTransition(profileScrim as ViewGroup, null)

            val blockedProfileView = profileFragment.headerView
            if (blockedProfileView != null) {
                blockedProfileView.hideView()
            }
        } else {
            val policy = payload
            // Both conditions must hold; this branch takes precedence over the blocked-action
            // check.
            if (policy.isActive && policy.showOnPosition == "PROFILE") {
                profileFragment.launchContextSafeOnResume(GiftIconAnimationEntity(policy, profileFragment, null))
            } else {
                // Never reassigned, so the header is always bound with BLOCKED_PROFILE.
                var policyStyle = PolicyViewType.BLOCKED_PROFILE
                if (payload.isActionBlocked("PROFILE")) {
                    val profileScrim: LinearLayoutCompat? = profileFragment.binding?.profileContainer
                    TransitionManager.beginDelayedTransition(profileScrim as ViewGroup, null)

                    profileFragment.hidePolicyConsentStrip()

                    // The same copied referrer goes to the shown event and to the options
                    // listener.
                    val referrer = profileFragment.referrer.copy(currentScreen = "profile", engagement = "self_profile")
                    val blockedProfileView = profileFragment.headerView
                    // Only the first blocking emission inflates and adds the header, so
                    // onBlockedProfileShown is reported once per stored header; later emissions
                    // just show it again.
                    if (blockedProfileView == null) {
                        profileFragment.headerView = profileFragment.layoutInflater.inflate(R.layout.layout_profile_blocked, null)
                        profileFragment.binding?.profileContainer?.addView(profileFragment.headerView)

                        profileFragment.policyConsentViewModel.onBlockedProfileShown(referrer, policy)
                    } else {
                        blockedProfileView.showView()
                    }

                    // Rebound on every blocking emission, whether the header is new or reshown, so
                    // it reflects the latest policy.
                    profileFragment.headerView?.findViewById<PolicyView>(R.id.blockedProfilePolicyView)?.bindPolicy(policy, policyStyle)
                    profileFragment.headerView?.findViewById<PolicyView>(R.id.blockedProfilePolicyView)?.setPolicyOptionsListener(
                        RemoveFromSlotSource(profileFragment, referrer)
                    )

                } else {
                    // A policy that does not block PROFILE gets the same teardown as a null
                    // payload.
                    profileFragment.hidePolicyConsentStrip()
                    val profileScrim: LinearLayoutCompat? = profileFragment.binding?.profileContainer
                    TransitionManager.beginDelayedTransition(profileScrim as ViewGroup, null)

                    val blockedProfileView = profileFragment.headerView
                    if (blockedProfileView != null) {
                        blockedProfileView.hideView()
                    }
                }
            }
        }
    }
}
