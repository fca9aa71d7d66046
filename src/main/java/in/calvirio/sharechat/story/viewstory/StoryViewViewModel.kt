/*
 * An Orbit container holds StoryViewState and emits StoryAction side effects, which the fragment
 * collects. init seeds the creator list from the repository, making sure the opened creator is in
 * it, then requests that creator's stories. The repository's loaded flow then swaps each loaded
 * creator into the list. Actions run as job or coroutine objects given this view model, started
 * through the store with run, through Orbit's intent, or in viewModelScope. initParams is set
 * once, by init, and read later by the loaded collector and sendReply.
 */
package `in`.calvirio.sharechat.story.viewstory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed2.FeedPostItem
import app.model.Referrer
import app.profilereport.PostMenuListener
import app.share.actions.ShareTarget
import app.store.StoreScope
import app.store.reduce
import app.story.StoryAction
import app.story.StoryEvents
import app.story.StoryRepository
import app.story.StoryViewState
import app.story.viewcoroutines.LikeStoryCoroutine
import app.story.viewcoroutines.LoadMoreBottomCoroutine
import app.story.viewcoroutines.LoadMoreTopCoroutine
import app.story.viewcoroutines.PutPrivacyDetailJob
import app.story.viewcoroutines.ReportCreatorBlockJob
import app.story.viewcoroutines.SendReplyJob
import app.story.viewcoroutines.SendReportJob
import app.story.viewcoroutines.StoryViewInitCoroutine
import app.story.viewcoroutines.StoryViewInitReplyCoroutine
import app.story.viewcoroutines.TypingReplyCoroutine
import dagger.hilt.android.lifecycle.HiltViewModel
import experimentation.ExperimentationManager
import kotlinx.coroutines.launch
import moj.core.auth.AuthManager
import moj.core.util.Async
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.container
import org.orbitmvi.orbit.syntax.simple.intent
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/** What the story viewer opens on: the creator, their story (if one was named) and where it was opened from. */
data class InitParams(val userId: String, val storyId: String?, val referrer: Referrer)

/**
 * The story viewer's model: the creators with stories (each creator's loaded when reached), likes,
 * privacy, replies and reports of their stories.
 */
@HiltViewModel
class StoryViewViewModel @Inject constructor(
    val repository: StoryRepository,
    val experimentation: ExperimentationManager,
    val authManager: AuthManager,
    val chatAnalytics: StoryEvents,
) : ViewModel(), ContainerHost<StoryViewState, StoryAction> {
    /**
     * Starts from an empty StoryViewState, scoped to viewModelScope.
     */
    override val container = viewModelScope.container<StoryViewState, StoryAction>(StoryViewState())
    private val store = container.asStore()

    /**
     * A snapshot of the current state; reading it does not subscribe.
     */
    val state: StoryViewState get() = container.stateFlow.value
    /**
     * Reset to false each time a loaded creator is merged into the list.
     */
    val isLoading = AtomicBoolean(false)
    lateinit var initParams: InitParams
        private set

    // One repository serves stories, users, replies and reports.
    val useCase get() = repository
    val storyUseCase get() = repository
    val userRepository get() = repository
    val postRepository get() = repository
    val chatHelper get() = repository
    val postEventUtil get() = chatAnalytics

    init {
        viewModelScope.launch {
            // Collects for the view model's whole life; each emission is one creator with their
            // items.
            repository.loaded.collect { loaded ->
                val list = state.stories.data.orEmpty()
                // Creators not in the current list are ignored. Before init the list is empty, so
                // this returns before initParams is read.
                if (list.none { it.id == loaded.id }) return@collect
                // Replaces the matching entry in place, which keeps the list order and the indices
                // the fragment holds.
                container.reduce { s -> s.copy(stories = Async.Success(list.map { if (it.id == loaded.id) loaded else it })) }
                isLoading.set(false)
                // Only the opened creator coming back empty ends the viewer with Unavailable.
                // Empty neighbours simply stay in the list.
                if (loaded.id == initParams.userId && loaded.items.isEmpty()) container.postSideEffect(StoryAction.Unavailable)
            }
        }
    }

    private fun run(block: suspend StoreScope<StoryViewState>.() -> Unit) = store.intent(false, block)

    /** Opens on [params]: the creators with stories, the opened one's stories first. */
    fun init(params: InitParams) {
        // Guards against a second call, for example from a recreated fragment view, which would
        // reload everything.
        if (this::initParams.isInitialized) return
        initParams = params
        run {
            reduce { state.copy(referrer = params.referrer) }
            with(StoryViewInitCoroutine(this@StoryViewViewModel)) { invoke() }
        }
        // Runs alongside the store work above; the creator list comes from here.
        viewModelScope.launch {
            val creators = try {
                repository.creators()
            } catch (e: Exception) {
                container.reduce { it.copy(stories = Async.Fail(e)) }
                return@launch
            }
            // Example: opening creator "u9" when the repository returns [u1, u2] gives [u9, u1,
            // u2], so the opened creator is at index 0.
            val list = if (creators.any { it.id == params.userId }) creators
            else listOf(`in`.calvirio.compose_ui.StoryCreatorView(params.userId)) + creators
            container.reduce { it.copy(stories = Async.Success(list)) }
            // The index cannot be -1 here, because the list was just made to contain
            // params.userId.
            loadMoreBottom(list.indexOfFirst { it.id == params.userId })
        }
    }

    fun like(item: FeedPostItem, like: Boolean) = run { with(LikeStoryCoroutine(this@StoryViewViewModel, item, like)) { invoke() } }

    fun loadMoreBottom(index: Int) = run { with(LoadMoreBottomCoroutine(this@StoryViewViewModel, index)) { invoke() } }

    fun loadMoreTop(index: Int) = run { with(LoadMoreTopCoroutine(this@StoryViewViewModel, index)) { invoke() } }

    /**
     * Unlike run, putPrivacy and reportCreator go through Orbit's intent on the container
     * directly.
     */
    fun putPrivacy(dmEnabled: Boolean?, shareDisabled: Boolean?, storyId: String?, creatorId: String?) =
        intent { PutPrivacyDetailJob(this@StoryViewViewModel, dmEnabled, shareDisabled, storyId, creatorId).invoke(this) }

    fun reportCreator(storyId: String, creatorId: String) =
        intent { ReportCreatorBlockJob(this@StoryViewViewModel, ShareTarget.Story(storyId, creatorId)).invoke(this) }

    fun onTyping(storyIndex: Int, replyIndex: Int) =
        run { with(TypingReplyCoroutine(storyIndex, replyIndex, this@StoryViewViewModel)) { invoke() } }

    /** Sends [text] about the story [index] of creator [creatorId]; without a signed-in user, sign-in is asked first. */
    fun sendReply(context: Context, creatorId: String, index: Int, text: String) {
        val user = authManager.getUserOrNull()
        // Without a user, the reply text is not passed on; StoryViewInitReplyCoroutine gets only
        // initParams.
        if (user == null) {
            run { with(StoryViewInitReplyCoroutine(initParams)) { invoke() } }
            return
        }
        // The user read above is handed to the job, so the send uses the account that was signed
        // in when the reply was sent.
        viewModelScope.launch { SendReplyJob(this@StoryViewViewModel, index, context, creatorId, text).invoke(user) }
    }

    /**
     * Runs directly in viewModelScope, outside the store.
     */
    fun sendReport(report: Referrer, postData: PostMenuListener) =
        viewModelScope.launch { SendReportJob(this@StoryViewViewModel, report, postData).invoke() }
}
