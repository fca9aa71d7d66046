/*
 * Shows an active policy's consent strip on the profile and reacts to the user's answer. The first
 * object binds the policy to the strip, attaches the listener and makes the strip visible. The
 * listener then hides the strip and the header when an option is picked, whichever option it is.
 */
package app.profile.coroutines

import android.app.Activity
import android.content.Context
import app.model.Referrer
import app.profile.ring.hideView
import app.profile.ring.showView
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj
import `in`.calvirio.sharechat.policy.PolicyView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import policyui.PolicyOptionsListener
import policyui.PolicyViewType
import tncpolicy.PolicyPayload

/** An active policy for the profile: its consent strip shows above the profile, with the policy's options. */
class GiftIconAnimationEntity(
    private val policy: PolicyPayload,
    private val fragment: ProfileFragmentMoj,
    completion: Continuation<*>?,
) : suspend (CoroutineScope, Context, Activity?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, context: Context, activity: Activity?) {
        // If policyStrip is missing or not a PolicyView, nothing is shown.
        val strip = fragment.binding?.policyStrip as? PolicyView ?: return
        strip.bindPolicy(policy, PolicyViewType.CONSENT_STRIP)
        // The listener is attached before the strip becomes visible, so an answer given right away
        // is still handled.
        strip.setPolicyOptionsListener(RemoveFromSlotSource(fragment, fragment.screenReferrer))
        strip.showView()
    }
}

/** A policy's option answered on the profile: the strip and the blocked header give way to the profile. */
class RemoveFromSlotSource(
    private val fragment: ProfileFragmentMoj,
    private val referrer: Referrer,
) : PolicyOptionsListener {
    override fun onPolicyOptionClicked(policy: PolicyPayload, option: String) {
        // Both the strip and the header are hidden, and the chosen option does not change this.
        fragment.hidePolicyConsentStrip()
        fragment.headerView?.hideView()
    }
}
