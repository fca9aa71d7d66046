/*
 * Runs the rating dialog's two actions in the view model's scope by building handler objects
 * around this view model. Its public fields (clock, session store, repository, analytics and tab)
 * are what those handlers can reach. Only sending reports a result, through ratingSent.
 */
package `in`.calvirio.sharechat.appRating.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsEventsUtil
import app.model.Referrer
import app.rating.ui.RatingScreenShownCoroutine
import app.rating.ui.SendRatingCoroutine
import clock.WallClock
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.calvirio.sharechat.appRating.data.AppRatingRepository
import `in`.calvirio.sharechat.appRating.data.AppRatingSessionManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The app rating dialog's state: records when it was shown and sends the rating the user gives. */
@HiltViewModel
class AppRatingViewModel @Inject constructor(
    val dateTimeHelper: WallClock,
    val sessionManager: AppRatingSessionManager,
    val repository: AppRatingRepository,
    val analytics: AnalyticsEventsUtil,
) : ViewModel() {
    /** The home tab the dialog was opened over, reported with the rating. */
    var selectedTab: String? = null

    private val _ratingSent = MutableStateFlow<Boolean?>(null)

    /** Null until a rating was sent; then whether the backend took it. */
    val ratingSent: StateFlow<Boolean?> = _ratingSent

    fun onScreenShown() {
        // The show is recorded without reporting anything back to the dialog.
        viewModelScope.launch { RatingScreenShownCoroutine(this@AppRatingViewModel)() }
    }

    fun sendRating(rating: Int, feedback: String, referrer: Referrer) {
        viewModelScope.launch {
            // Any exception thrown by the send becomes false, and a normal return becomes true;
            // the value stays until the next send finishes.
            _ratingSent.value = runCatching { SendRatingCoroutine(this@AppRatingViewModel, rating, feedback, referrer)() }.isSuccess
        }
    }
}
