/*
 * Reports whether the phase-two variant of the priority experiment is active for notifications.
 */
package app.notification7

import app.experiments.ExperimentRegistry

class PriorityEnabledCoroutine(private val util: NotificationExperimentRunner) {
    suspend operator fun invoke(): Boolean {
        return try {
            util.experimentationManager.getVariant(ExperimentRegistry.notificationPriorityPhase2, false) == "variant-2"
        } catch (e: Exception) {
            // Any exception from the variant lookup counts as disabled.
            false
        }
    }
}
