/*
 * Wraps a policy load as a suspending block that takes a CoroutineScope, so it can be passed
 * wherever a launch-style block is expected.
 */
package app.policy

import `in`.calvirio.sharechat.policy.PolicyConsentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the policy of [position] into the view model, in the scope it is launched in. */
class PolicyPayloadCoroutine(
    private val model: PolicyConsentViewModel,
    private val position: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope and simply suspends on the view model's loadPolicy.
     */
    override suspend fun invoke(scope: CoroutineScope) = model.loadPolicy(position)
}
