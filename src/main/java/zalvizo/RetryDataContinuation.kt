/*
 * Handles a retry tap by resetting the screen state to EmptyState and leaving the rest of the
 * view-model state unchanged.
 */
package zalvizo

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import referral.ReferralEffect
import referral.ReferralScreenState
import referral.ReferralVMState

internal suspend fun SimpleSyntax<ReferralVMState, ReferralEffect>.onRetryClickContinuation() {
    reduce {
        state.copy(
            screenState = ReferralScreenState.EmptyState
        )
    }
}
