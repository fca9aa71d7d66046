/*
 * Builds the story viewer UI in code and keeps its own position: creatorIndex into the view
 * model's creator list and storyIndex into that creator's items. The view model is shared at
 * activity scope. Its state flow drives render(), and its side effects come back through onAction
 * for sheets, login and finishing. onViewCreated must assign the view model before anything reads
 * creators, because that getter dereferences it. Moving to a creator whose stories are not loaded
 * asks the view model to load them.
 */
package `in`.calvirio.sharechat.story.viewstory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.model.Referrer
import app.ralratia.CameraNavigator
import app.story.StoryAction
import app.story.viewcoroutines.SetupCameraNavigatorJob
import app.story.viewcoroutines.ShowUnavailableAndFinish
import `in`.calvirio.compose_ui.StoryCreatorView
import `in`.calvirio.sharechat.common.views.sharingBottomSheet.post.PostReportBottomSheetFragment
import `in`.calvirio.sharechat.moj.reportDialog.ReportReceivedBottomSheet
import kotlinx.coroutines.launch
import navigation2.NavigationUtils
import reportsubmit.ReportSubmitListener

/**
 * A creator's stories, one at a time: previous and next run through the creator's stories and on to
 * the creators around them; a story can be liked, replied to and reported.
 */
class StoryViewFragment : Fragment() {
    /**
     * CameraNavigator is created on the first get, and DoubleCheck caches it so every later get
     * returns that one instance.
     */
    val cameraNavigator: dagger.Lazy<CameraNavigator> = dagger.internal.DoubleCheck.lazy(javax.inject.Provider { CameraNavigator() })
    val navigator = NavigationUtils()
    var autoPlayEnabled = false
    var isVertical = false
    /**
     * Stays -1 until a state arrives that contains the opened creator. While it is negative,
     * creator is null and state updates do not render.
     */
    var creatorIndex = -1
    /**
     * Index into the current creator's items. move resets it to 0 whenever the creator changes.
     */
    var storyIndex = 0

    lateinit var viewModel: StoryViewViewModel
    lateinit var title: TextView
    lateinit var caption: TextView
    lateinit var likeButton: Button
    lateinit var replyInput: EditText

    /**
     * Empty until stories load successfully, so every lookup through it yields null or nothing
     * before then.
     */
    private val creators: List<StoryCreatorView> get() = viewModel.state.stories.data.orEmpty()
    /**
     * getOrNull turns -1 or an out-of-range index into null instead of throwing.
     */
    private val creator: StoryCreatorView? get() = creators.getOrNull(creatorIndex)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        fun button(label: String, onClick: () -> Unit) = Button(context).apply { text = label; setOnClickListener { onClick() } }
        title = TextView(context)
        caption = TextView(context)
        likeButton = button("Like") { like() }
        // Fires on every edit; onTyping decides when to tell the view model.
        replyInput = EditText(context).apply { hint = "Reply"; doAfterTextChanged { onTyping() } }
        val controls = LinearLayout(context).apply {
            addView(button("Previous") { move(-1) })
            addView(button("Next") { move(1) })
            addView(likeButton)
            // Reports only when the current creator has an id and a current story exists.
            // Otherwise the tap does nothing.
            addView(button("Report") { creator?.id?.let { viewModel.reportCreator(currentStoryId() ?: return@let, it) } })
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(caption)
            addView(controls)
            addView(replyInput)
            addView(button("Send") { sendReply() })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The owner is the activity, so the view model survives this fragment's view being
        // recreated and stays shared with the activity.
        viewModel = ViewModelProvider(requireActivity())[StoryViewViewModel::class.java]
        val args = requireArguments()
        val userId = args.getString(StoryViewActivity.EXTRA_USER_ID).orEmpty()
        val storyId = args.getString(StoryViewActivity.EXTRA_STORY_ID)
        // A local copy so the named story is searched for only until it is first found, then
        // cleared. storyId itself is still passed unchanged to init.
        var pendingStoryId = storyId
        viewLifecycleOwner.lifecycleScope.launch { SetupCameraNavigatorJob(this@StoryViewFragment, requireContext()).invoke() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.container.stateFlow.collect {
                // The opened creator is located once. Until they appear in the list, each update
                // returns without rendering.
                if (creatorIndex < 0) {
                    creatorIndex = creators.indexOfFirst { c -> c.id == userId }
                    if (creatorIndex < 0) return@collect
                }
                val items = creator?.items.orEmpty()
                // Looked up only while still on the first story. For example, if the named story
                // arrives in a later load, the viewer jumps to it only if the user has not moved
                // off index 0.
                if (pendingStoryId != null && storyIndex == 0) {
                    val found = items.indexOfFirst { s -> s.feedItem.postId == pendingStoryId }
                    if (found >= 0) {
                        storyIndex = found
                        pendingStoryId = null
                    }
                }
                // Re-renders on every state update once the creator is known.
                render()
            }
        }
        // Side effects drive one-time UI work such as sheets, login and finishing.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.container.sideEffectFlow.collect { onAction(it) } }
        // init ignores repeat calls, so a recreated view that gets the same activity-scoped view
        // model does not reload. The referrer is labelled "StoryView" with the launch referrer
        // extra.
        viewModel.init(InitParams(userId, storyId, Referrer("StoryView", args.getString(StoryViewActivity.EXTRA_REFERRER))))
    }

    private fun onAction(action: StoryAction) {
        when (action) {
            is StoryAction.SetupViews -> isVertical = action.isVertical
            StoryAction.Dismiss -> finish()
            // The view model posts Unavailable when the opened creator's loaded story list is
            // empty.
            StoryAction.Unavailable -> viewLifecycleOwner.lifecycleScope.launch { ShowUnavailableAndFinish(this@StoryViewFragment).invoke() }
            is StoryAction.NavigateToLogin ->
                navigator.launchNewLoginScreen(childFragmentManager, action.navigationData, false)
            is StoryAction.ReportCreator -> {
                // The report sheet is told whether the creator is already blocked by the user,
                // from the action's blockedByMe.
                val sheet = PostReportBottomSheetFragment.PostReportBottomSheetFragmentCompanion.newInstance(
                    action.storyId, "story", action.creatorId, action.name.orEmpty(), action.blockedByMe, false)
                // The submitted report goes back to the view model with a Referrer that carries
                // the post, author, reason, free text and misc "story".
                sheet.submitListener = ReportSubmitListener { report ->
                    viewModel.sendReport(
                        Referrer(postId = report.postId, authorId = action.creatorId, reason = report.reportId,
                            details = report.freeText, misc = "story"),
                        report,
                    )
                }
                // The sheet is not yet added at this point, so its tag is null and it is shown
                // without one.
                sheet.show(childFragmentManager, sheet.tag)
            }
            is StoryAction.ReportReceived ->
                ReportReceivedBottomSheet().apply { arguments = action.args }.show(childFragmentManager, "ReportReceived")
        }
    }

    /**
     * null when no creator is selected or storyIndex is past the creator's items.
     */
    private fun currentStoryId(): String? = creator?.items?.getOrNull(storyIndex)?.feedItem?.postId

    /**
     * The title falls back to the creator id when there is no name. With no creator, both texts
     * are set to null.
     */
    private fun render() {
        val story = creator?.items?.getOrNull(storyIndex)?.feedItem
        title.text = creator?.name ?: creator?.id
        caption.text = story?.post?.caption
        // Follows postLiked in state, so the label changes only once the view model updates state,
        // not on the tap itself.
        likeButton.text = if (story?.post?.postLiked == true) "Liked" else "Like"
    }

    /** Goes [step] stories on; past a creator's first or last story, on to the creator before or after, loading theirs. */
    fun move(step: Int) {
        val items = creator?.items.orEmpty()
        // Example: a creator with 3 stories, now on index 1. A step of 1 goes to index 2. A step
        // of 1 from index 2 moves to the next creator at story 0.
        if (storyIndex + step in items.indices) {
            storyIndex += step
        } else if (creatorIndex + step in creators.indices) {
            creatorIndex += step
            storyIndex = 0
            // Loads the creator's stories if they are not yet loaded, from the side the user came
            // from: forward loads below, backward loads above.
            if (creator?.loaded != true) {
                if (step > 0) viewModel.loadMoreBottom(creatorIndex) else viewModel.loadMoreTop(creatorIndex)
            }
        } else if (step > 0) {
            // Going forward past the last creator closes the viewer. Going back past the first
            // creator stays put, but still renders.
            return finish()
        }
        render()
    }

    private fun like() {
        // Does nothing without a current story. Otherwise it asks for the opposite of the current
        // liked state.
        val story = creator?.items?.getOrNull(storyIndex)?.feedItem ?: return
        viewModel.like(story, story.post?.postLiked != true)
    }

    private fun onTyping() {
        // Fires only when the text is exactly one character long: the first character typed into
        // an empty field, or a deletion that leaves one character.
        if (replyInput.text.length == 1) viewModel.onTyping(creatorIndex, storyIndex)
    }

    private fun sendReply() {
        // Trimmed. A blank reply, or no current creator, sends nothing and keeps the typed text.
        val text = replyInput.text.toString().trim()
        val creatorId = creator?.id ?: return
        if (text.isEmpty()) return
        viewModel.sendReply(requireContext(), creatorId, storyIndex, text)
        // The input is cleared right after the reply is handed to the view model, before the send
        // completes.
        replyInput.setText("")
    }

    fun finish() {
        // activity is null once the fragment is detached, and then nothing happens.
        activity?.finish()
    }
}
