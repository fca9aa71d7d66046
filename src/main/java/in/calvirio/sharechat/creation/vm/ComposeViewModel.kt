/*
 * The composer's view model and the small helpers it is built with, for topics, notification ids,
 * audio tags and tagged users. The view model holds the current draft and an Orbit container whose
 * state starts with no event. Its tracking methods send analytics events keyed by a prePostId.
 * Each helper keeps only its own state, and NextNotificationIdUseCase is the only one whose state
 * outlives the process.
 */
package `in`.calvirio.sharechat.creation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsEventsUtil
import app.compose.action.ComposeEvent
import app.compose.draft.PostDraft
import app.creation.text.UserOperation
import app.datastore.GlobalPrefs
import app.user2.UserModel
import compose.ComposeSideEffect
import datastore.AppDataStore
import `in`.calvirio.sharechat.data.repository.post.PostRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.container
import topic.feed.Topic

/** The post composer's state: the last event its screen shows. */
data class ComposeState(val event: ComposeEvent? = null)

/** The post composer: the draft being written, with its topics, tags, schedule and notification. */
class ComposeViewModel(
    var draft: PostDraft,
    val topicUseCase: TopicUseCase,
    val globalPrefs: GlobalPrefs,
    val analyticsEventsUtil: AnalyticsEventsUtil,
    val getNextNotificationIdUseCase: NextNotificationIdUseCase,
    val setAudioTagsUseCase: SetAudioTagsUseCase,
    val tagAndFriendSelectionUtils: TagAndFriendSelectionUtils,
    val postRepository: PostRepository,
) : ViewModel(), ContainerHost<ComposeState, ComposeSideEffect> {

    /**
     * The container runs in viewModelScope, so its intents stop when the view model is cleared.
     */
    override val container: Container<ComposeState, ComposeSideEffect> = viewModelScope.container(ComposeState())

    /**
     * draft is read when the call is made; because it is a var, a draft that has been replaced
     * sends the new prePostId.
     */
    fun trackCategorySelected(action: String) =
        analyticsEventsUtil.track("compose_category", mapOf("action" to action, "prePostId" to draft.prePostId))

    /**
     * prePostId comes from the caller, not from draft. A null one goes into the map as a null
     * value.
     */
    fun sendScheduledWidgetClicked(prePostId: String?, screen: String, action: String, cta: String) =
        analyticsEventsUtil.track("schedule_widget", mapOf("prePostId" to prePostId, "screen" to screen, "action" to action, "cta" to cta))
}

/** The topics a post can be filed under, as the backend last sent them (null before it has). */
class TopicUseCase(private val topics: () -> List<Topic>?) {
    /**
     * Calls the supplier each time, so the result reflects whatever the supplier currently
     * returns, including null.
     */
    suspend fun getTopics(): List<Topic>? = topics()
}

/** Hands out the upload notifications' ids, one higher each time, kept across starts. */
class NextNotificationIdUseCase(private val store: AppDataStore) {
    suspend fun nextNotificationId(): Int {
        // A missing stored value counts as FIRST - 1. So the first call ever returns 1000, the
        // next returns 1001, and so on across restarts.
        val next = (store.readValue(STORE, KEY, FIRST - 1) ?: FIRST - 1) + 1
        store.storeValue(STORE, KEY, next)
        return next
    }

    private companion object {
        const val STORE = "compose_notifications"
        const val KEY = "last_id"
        const val FIRST = 1000
    }
}

/** The caption tags that come with an audio track: [tagsByAudio] maps an audio id to its tags. */
class SetAudioTagsUseCase(private val tagsByAudio: Map<String, List<String>>) {
    suspend fun setAudioTagsCoroutine(draft: PostDraft, onTag: (String) -> Unit) {
        // A null audioId, or an audio with no tags, makes no calls. Tags already in the caption
        // are skipped. For example, tags [a, b] with a caption that holds b call onTag once, with
        // a.
        tagsByAudio[draft.audioId].orEmpty().filterNot { it in draft.captionTagsList }.forEach(onTag)
    }
}

/** The users tagged in the post; each change is told on [userChannel]. */
class TagAndFriendSelectionUtils {
    val selectedUsers = mutableListOf<UserModel>()
    /**
     * tryEmit succeeds while up to 16 values wait for a slow collector. With no collector at all,
     * emitted values are dropped.
     */
    val userChannel = MutableSharedFlow<UserOperation>(extraBufferCapacity = 16)

    fun addUserIfAbsent(user: UserModel) {
        // Users are matched by userId, not by the whole model, so a second model for the same user
        // is ignored even if its other fields differ.
        if (selectedUsers.none { it.user.userId == user.user.userId }) selectedUsers.add(user)
    }
}
