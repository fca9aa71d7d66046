package tncpolicy

/**
 * A policy the user is asked to accept: shown at [showOnPosition] (a screen, as "PROFILE") while
 * [isActive]; until accepted it blocks the [blockedActions] there.
 */
data class PolicyPayload(
    val policyId: String,
    val title: String?,
    val description: String?,
    val isActive: Boolean,
    val showOnPosition: String?,
    val blockedActions: List<String> = emptyList(),
    val options: List<String> = emptyList(),
) {
    fun isActionBlocked(action: String): Boolean = action in blockedActions
}

/** The backend's policy calls: the policy to show at a position, and what the user did with one. */
interface PolicyService {
    suspend fun getPolicy(position: String): PolicyPayload?

    suspend fun recordEvent(policyId: String?, event: String, screen: String?)
}
