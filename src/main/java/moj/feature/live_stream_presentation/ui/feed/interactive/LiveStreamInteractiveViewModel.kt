package moj.feature.live_stream_presentation.ui.feed.interactive

import androidx.lifecycle.ViewModel
import app.livestream.viewmodel.LiveStreamAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import moj.core.auth.AuthManager
import moj.core.auth.model.LoggedInUser
import javax.inject.Inject

/** The interactive live feed item: its stream, its one-shot actions and the gifting onboarding. */
class LiveStreamInteractiveViewModel @Inject constructor(private val authManager: AuthManager) : ViewModel() {
    var liveStreamId: String = ""

    /** The member whose declined request is shown, until it is cleared or replaced. */
    var streamUrl: String? = null
    var isVGOnboardingDone: Boolean = false
        private set
    private val actions = MutableSharedFlow<LiveStreamAction?>(extraBufferCapacity = 16)

    fun liveStreamActions(): Flow<LiveStreamAction?> = actions

    fun postAction(action: LiveStreamAction) {
        actions.tryEmit(action)
    }

    fun currentUser(): LoggedInUser? = authManager.getUserOrNull()

    fun markVGOnboardingDone() {
        isVGOnboardingDone = true
    }
}
