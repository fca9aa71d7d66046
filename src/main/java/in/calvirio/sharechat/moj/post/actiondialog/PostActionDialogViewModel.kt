/*
 * Applies a per-post option toggle from an action dialog, publishes the outcome through
 * optionState, and records referrer analytics events. onPostToggleOption runs its repository call
 * inside viewModelScope, so the work is cancelled along with the ViewModel. Video-privacy toggles
 * go to toggleVideoPrivacy, and every other toggle type is written through updatePostLocal under a
 * string key.
 */
package `in`.calvirio.sharechat.moj.post.actiondialog

import profile.actions.ActionItem
import app.analytics2.AnalyticsEventsUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import comment.CommentView
import common.EventStorageResolver
import app.concurrency.ConcurrencyProviders
import app.config3.ConfigManager
import events.ReferrerEvent
import app.feed2.FeedPostItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.ActionType
import app.model.Referrer
import options.ToggleOptionState
import app.feature.postactions.PostUserActions
import repository.PostRepository
import tracking.EventTracker
import javax.inject.Inject

class PostActionDialogViewModel @Inject constructor(
    private val analyticsEventsUtil: AnalyticsEventsUtil,
    private val postRepository: PostRepository,
    private val dispatcher: ConcurrencyProviders,
    private val configManager: ConfigManager,
    private val postUserActions: PostUserActions
) : ViewModel() {

    /**
     * Starts at Idle. Every toggle call sets Updated, and a failed call sets Failed immediately
     * before it.
     */
    val optionState = MutableStateFlow<ToggleOptionState>(ToggleOptionState.Idle)

    fun onPostToggleOption(postAction: ActionItem,
                           enable: Boolean,
                           referrerStr: String,
                           referrerObj: Referrer) {
        viewModelScope.launch {
            val isSuccess = if (postAction.type.isVideoPrivacyToggleOption())
                postRepository.toggleVideoPrivacy(postAction.item, enable, referrerStr, referrerObj)
            else
                postRepository.updatePostLocal(
                    when (postAction.type) {
                        ActionType.DOWNLOAD_TOGGLE ->
                            "download"
                        ActionType.DUET_TOGGLE ->
                            "duet"
                        else ->
                            "comments"
                    },
                    postAction.item,
                    enable,
                    referrerStr,
                    referrerObj
                )
            if (!isSuccess)
                optionState.value = ToggleOptionState.Failed
            // On failure the toggle is reported back in its previous state.
            optionState.value = ToggleOptionState.Updated(
                postAction.type,
                if (!isSuccess) {
                    if (enable)
                        false
                    else
                        true
                } else {
                    enable
                }
            )
        }
    }

    /**
     * Wraps the two nullable referrer values in a ReferrerEvent and hands it to EventTracker,
     * along with the storage that EventStorageResolver returns for the "eventStorage" key.
     */
    fun logEvent(
        referrerId: String?,
        referrer: String?
    ) {
        EventTracker.track(
            EventStorageResolver.resolve(analyticsEventsUtil, "eventStorage"),
            ReferrerEvent(referrerId, referrer)
        )
    }

    val actionState = MutableStateFlow<CommentView>(CommentView.Initial)
    @JvmField
    var pendingActionInfo: FeedPostItem? = null
}
