/*
 * Decides whether a notification shows a play button, based on the play-button experiment variant
 * and the notification's own fields.
 */
package app.notification7

import app.experiments.ExperimentRegistry
import sharechat.library.cvo.NotificationEntity

class PlayButtonEnabledCoroutine(private val entity: NotificationEntity, private val util: NotificationExperimentRunner) {

    suspend operator fun invoke(): Boolean {
        val variant = util.experimentationManager.getVariant(ExperimentRegistry.notificationPlayBtm, false)
        return if (variant == "variant-2") {
            // Under "variant-2", both a non-empty linked post id and the "alarm-push" campaign are
            // required.
            !entity.linkedPostId.isNullOrEmpty() && entity.campaignName == "alarm-push"
        } else {
            false
        }
    }
}
