/*
 * Sends the rating and feedback through the view model's repository, tracks an analytics event for
 * it, then saves the rating in the session manager, in that order.
 */
package app.rating.ui

import `in`.calvirio.sharechat.appRating.ui.AppRatingViewModel
import app.model.Referrer
import app.analytics.rating.AppRateDialogEvent
import app.screens.ScreenNames

class SendRatingCoroutine(
    private val viewModel: AppRatingViewModel,
    private val rating: Int,
    private val feedback: String,
    private val referrer: Referrer
) {
    suspend operator fun invoke() {
        // value read but not used
        this.referrer.currentScreen
        this.viewModel.repository.sendRating(this.rating, this.feedback)
        val analyticsEventStorage = this.viewModel.analytics.eventStorage
        val rating = this.rating
        val referrer = this.referrer
        // The event gets the current screen or an empty string when it is null, the action
        // "rated", the rating, the referrer, a fixed old screen name and the selected tab.
        analyticsEventStorage.trackEvent(AppRateDialogEvent(
            referrer.currentScreen ?: "",
            "rated",
            rating,
            referrer,
            ScreenNames.OLD_SCREEN_NAME,
            this.viewModel.selectedTab
        ))
        // Nothing here catches exceptions, so the rating is saved locally only if sending and
        // tracking did not throw.
        this.viewModel.sessionManager.saveRating(this.rating)
    }
}
