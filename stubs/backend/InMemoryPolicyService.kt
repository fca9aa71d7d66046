package backend

import java.util.concurrent.CopyOnWriteArrayList
import tncpolicy.PolicyPayload
import tncpolicy.PolicyService

/**
 * Stand-in: the backend's policy consent can't be had. This one answers the policies it holds
 * ([policies], none at first) by position, and keeps each event it is sent, in order.
 */
class InMemoryPolicyService : PolicyService {
    val policies = CopyOnWriteArrayList<PolicyPayload>()
    val events = CopyOnWriteArrayList<Triple<String?, String, String?>>()

    override suspend fun getPolicy(position: String): PolicyPayload? = policies.lastOrNull { it.showOnPosition == position }

    override suspend fun recordEvent(policyId: String?, event: String, screen: String?) {
        events += Triple(policyId, event, screen)
    }
}
