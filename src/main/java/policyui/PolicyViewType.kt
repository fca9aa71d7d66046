/*
 * Names the two policy layouts and declares a one-method fun interface, so an option-tap listener
 * can be given as a lambda.
 */
package policyui

import tncpolicy.PolicyPayload

/** How a policy is shown: as the blocked profile's header, or as a strip above the screen. */
enum class PolicyViewType { BLOCKED_PROFILE, CONSENT_STRIP }

/** Hears a policy's option (its [PolicyPayload.options]) that the user taps. */
fun interface PolicyOptionsListener {
    fun onPolicyOptionClicked(policy: PolicyPayload, option: String)
}
