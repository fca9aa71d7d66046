/*
 * Reads the current time from the view model's date-time helper and records it with the session
 * manager as when the rating screen was shown.
 */
package app.rating.ui

import `in`.calvirio.sharechat.appRating.ui.AppRatingViewModel

class RatingScreenShownCoroutine(
    private val viewModel: AppRatingViewModel
) {
    suspend operator fun invoke() {
        val currentTimeMillis = viewModel.dateTimeHelper.time
        viewModel.sessionManager.recordRatingScreenShown(currentTimeMillis)
    }
}
