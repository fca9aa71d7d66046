/*
 * Builds a PostDraft from the JSON ComposeData extra and wraps it in a ComposeViewModel, which
 * every button and callback then reads or changes. Three lifecycle coroutines feed the views:
 * topic loads come from the view model's state, dialogs, toasts and finishing from its side
 * effects, and thumbnail paths from the video editor's event channel. The caption's text watcher
 * copies each edit into the draft and looks up tags or users for the word at the cursor; picking
 * one rewrites that word. Schedule picks set the draft's time, and a pick reported with a content
 * id also sends a reschedule call.
 */
package `in`.calvirio.sharechat.creation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.creation.compose.TagSearchCallback
import app.post.repository.VideoFeedRepository
import app.search.adapters.CategoriesAdapter
import app.search.adapters.TagSearchAdapter
import app.search.adapters.UserListAdapter
import app.user2.UserModel
import sharechat.library.cvo.TagSearch
import sharechat.library.cvo.experiments.ExploreCategoryInputVariant
import sharechat.library.cvo.experiments.FmiVariant
import `in`.calvirio.sharechat.videoplayer.VideoFeedType
import network.TopicFeedService
import topic.feed.Topic
import app.communication.EditorCommunicationEvent
import app.compose.action.ComposeEvent
import app.compose.draft.PostDraft
import app.compose.model.FinishComposeTuple
import app.creation.compose2.checkForLiveScheduleWidget
import app.creation.compose2.checkForNotificationId
import app.creation.compose2.onCategoryClicked
import app.creation.compose2.onCollaborationClicked
import app.creation.compose2.sendSchedulePostRescheduleCall
import app.creation.compose2.setAudioTags
import app.creation.compose2.setCoachMarkStatus
import app.creation.compose2.tagUserForDuet
import app.creation.drafts.ComposeDraftUtility
import app.datastore.GlobalPrefs
import app.schedule.ScheduleCallback
import app.zallanex.nav.SchedulePostListener
import component.AppComponent
import compose.ComposeData
import compose.ComposeSideEffect
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.creation.schedulePost.widget.ScheduledDateTimePickerBottomSheet
import `in`.calvirio.sharechat.creation.vm.ComposeViewModel
import `in`.calvirio.sharechat.creation.vm.NextNotificationIdUseCase
import `in`.calvirio.sharechat.creation.vm.SetAudioTagsUseCase
import `in`.calvirio.sharechat.creation.vm.TagAndFriendSelectionUtils
import `in`.calvirio.sharechat.creation.vm.TopicUseCase
import kotlinx.coroutines.launch
import java.io.File
import java.text.DateFormat
import java.util.Date
import java.util.UUID

/**
 * The post composer: the video's caption and topics, the thumbnail the editor picked, collaboration,
 * and the schedule (a scheduled post is moved to the new time).
 */
class ComposeActivity : AppCompatActivity(), ScheduleCallback, SchedulePostListener, TagSearchCallback {
    lateinit var viewModel: ComposeViewModel
    private lateinit var component: AppComponent
    private lateinit var caption: EditText
    private lateinit var suggestions: RecyclerView
    private lateinit var searchRepository: VideoFeedRepository
    lateinit var tagAdapter: TagSearchAdapter
    lateinit var userAdapter: UserListAdapter
    /**
     * Created with the activity and kept for its lifetime; showTopicPicker attaches it once and
     * afterwards only swaps its data.
     */
    val categoriesAdapter = CategoriesAdapter(ExploreCategoryInputVariant.MULTI_SELECT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component = (application as FullApplication).generatedComponent() as AppComponent
        val gson = ComposeDraftUtility.DRAFT_GSON
        // An absent extra gives a default ComposeData; the JSON is read with the draft utility's
        // DRAFT_GSON.
        val data = intent.getStringExtra(EXTRA_COMPOSE_DATA)?.let { gson.fromJson(it, ComposeData::class.java) } ?: ComposeData()
        // The factory runs only when no ComposeViewModel exists for this activity yet. After a
        // rotation the old view model and draft are kept, and draftOf, with its fresh prePostId,
        // does not run again. Topics are fetched lazily through postTopics.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ComposeViewModel(
                draftOf(data), TopicUseCase { postTopics() }, component.appGlobalPrefsProvider.get(), component.analyticsEventsUtilProvider.get(),
                NextNotificationIdUseCase(component.globalPrefsProvider.get()), SetAudioTagsUseCase(emptyMap()),
                TagAndFriendSelectionUtils(), component.dataPostRepositoryProvider.get(),
            ) as T
        })[ComposeViewModel::class.java]
        // The layout must be set before the findViewById calls below, or they return null and the
        // !! throws.
        setContentView(R.layout.activity_compose)

        val topics = findViewById<TextView>(R.id.tvTopics)!!
        val thumb = findViewById<TextView>(R.id.tvThumb)!!
        // The saved caption is put in before setUpSuggestions adds the text watcher, so restoring
        // it neither rewrites draft.text nor runs a search.
        findViewById<TextView>(R.id.etCaption)!!.text = viewModel.draft.text
        setUpSuggestions()
        showSchedule()
        // Collectors launched in lifecycleScope stop when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.container.stateFlow.collect { state ->
                (state.event as? ComposeEvent.TopicsLoaded)?.let { loaded ->
                    topics.text = loaded.topics.joinToString { it.topicName }
                    showTopicPicker(loaded.topics)
                }
            }
        }
        lifecycleScope.launch { viewModel.container.sideEffectFlow.collect { onSideEffect(it) } }
        lifecycleScope.launch {
            // Only UpdateComposeThumb is handled and other editor events pass by; the thumbnail
            // path itself is shown as the label text.
            component.videoEditorCommunicationProvider.get().eventChannel.collect {
                if (it is EditorCommunicationEvent.UpdateComposeThumb) thumb.text = it.thumbPath
            }
        }
        findViewById<TextView>(R.id.btnTopics)!!.setOnClickListener { viewModel.onCategoryClicked(false) }
        findViewById<TextView>(R.id.btnCollaborate)!!.setOnClickListener { viewModel.onCollaborationClicked() }
        findViewById<TextView>(R.id.btnSchedule)!!.setOnClickListener {
            val draft = viewModel.draft
            // A schedule time of 0 or less means none, so the picker opens with no preset time.
            ScheduledDateTimePickerBottomSheet.Launcher.show(
                supportFragmentManager, draft.scheduleTime.takeIf { it > 0 }, draft.contentId, draft.prePostId, null, null,
            )
        }

        // savedInstanceState is null only on a fresh start, so the notification, live-widget,
        // audio-tag, coach-mark and duet steps are not repeated when the activity is recreated.
        if (savedInstanceState == null) {
            viewModel.checkForNotificationId()
            viewModel.checkForLiveScheduleWidget()
            lifecycleScope.launch {
                viewModel.setAudioTags()
                val coachMark = findViewById<TextView>(R.id.tvCoachMark)!!
                // The coach mark shows once: its status is set right after showing it, so later
                // opens find it set and skip it. This runs only after setAudioTags returns, in the
                // same coroutine.
                if (!viewModel.globalPrefs.getCoachMarkStatus()) {
                    coachMark.visibility = TextView.VISIBLE
                    viewModel.setCoachMarkStatus()
                }
            }
            viewModel.draft.authorIdOfDuet?.let {
                // For a duet the original author is tagged, with an empty name or handle when
                // those are missing.
                viewModel.tagUserForDuet(it, viewModel.draft.authorNameOfDuet.orEmpty(), viewModel.draft.authorHandleOfDuet.orEmpty())
            }
        }
    }

    /** The topics a post can be filed under: those of the backend's feeds, each once. */
    private fun postTopics(): List<Topic>? {
        // Null when the feed service is not a TopicFeedService, so no topics are offered.
        val service = component.videoFeedServiceProvider.get() as? TopicFeedService ?: return null
        // Gathers the topics of every VideoFeedType, drops repeats before mapping, and turns any
        // failure into null. For example, feeds giving [a, b] and [b, c] yield a, b, c, provided
        // the two b items are equal.
        return runCatching { VideoFeedType.values().flatMap { service.feedTopics(it.type) }.distinct().map { Topic(it.topicId, it.name) } }.getOrNull()
    }

    /** The topic picker under the topics button: at most 10 topics are chosen. */
    private fun showTopicPicker(topics: List<Topic>) {
        val list = findViewById<RecyclerView>(R.id.rvTopics)!!
        // The layout manager and adapter are set on the first load only; later loads reuse them.
        if (list.adapter == null) {
            list.layoutManager = LinearLayoutManager(this)
            list.adapter = categoriesAdapter
        }
        categoriesAdapter.categoriesList = ArrayList(topics)
        // The count is reset with the new list so picks from an earlier list are not counted
        // against it.
        categoriesAdapter.selectedCount = 0
        categoriesAdapter.notifyDataSetChanged()
        list.visibility = View.VISIBLE
    }

    /** The caption's suggestions: the tags for a word typed after '#', the users for one after '@'. */
    private fun setUpSuggestions() {
        caption = findViewById(R.id.etCaption)!!
        suggestions = findViewById<RecyclerView>(R.id.rvSuggestions)!!.apply { layoutManager = LinearLayoutManager(this@ComposeActivity) }
        tagAdapter = TagSearchAdapter(this, FmiVariant.SHOW_TAG_IMAGES)
        userAdapter = UserListAdapter(this)
        searchRepository = VideoFeedRepository(component.videoFeedServiceProvider.get())
        // Tag rows come before user rows in one list. Only one of them is filled at a time, since
        // a word starts with either '#' or '@'.
        suggestions.adapter = ConcatAdapter(tagAdapter, userAdapter)
        caption.doAfterTextChanged {
            // Every edit is copied into the draft before suggestions are recomputed; a null
            // editable stores null.
            viewModel.draft.text = it?.toString()
            showSuggestions()
        }
    }

    /** The word being typed: from the last space or line before the cursor up to it. */
    private fun typedWord(): String {
        // selectionEnd is -1 when there is no cursor, which coerces to 0 and gives an empty word.
        // With "hi #fo" and the cursor at 6, the last space is at 2 and the word is "#fo". With no
        // space, lastIndexOfAny gives -1 and the whole prefix is the word.
        val before = caption.text.substring(0, caption.selectionEnd.coerceAtLeast(0))
        return before.substring(before.lastIndexOfAny(charArrayOf(' ', '\n')) + 1)
    }

    private fun showSuggestions() {
        val word = typedWord()
        // Searched on every edit with the sign dropped, so "#" alone searches an empty string. A
        // null result counts as none, and at most SUGGESTIONS results are asked for.
        val tags = if (word.startsWith("#")) searchRepository.searchTags(word.drop(1), SUGGESTIONS).orEmpty() else emptyList()
        val users = if (word.startsWith("@")) searchRepository.searchUsers(word.drop(1), SUGGESTIONS).orEmpty() else emptyList()
        // The tag list is cleared and refilled in place, while the user list is replaced by a
        // fresh copy.
        tagAdapter.tagList.clear()
        tagAdapter.tagList.addAll(tags.map { TagSearch(it.id, it.tagName, it.postCount.toLong(), it.tagImageUrl) })
        tagAdapter.notifyDataSetChanged()
        userAdapter.userList = ArrayList(users.map { UserModel(it) })
        userAdapter.notifyDataSetChanged()
        // The list hides when neither search found anything, for example when the word starts with
        // neither sign.
        suggestions.visibility = if (tags.isNotEmpty() || users.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /** A suggested tag replaces the word being typed and joins the caption's tags. */
    override fun onTagSelected(tag: TagSearch, position: Int) {
        replaceTypedWord("#" + tag.tagName)
        // The caption tag list keeps each "#name" once, even when the same tag is picked twice.
        if ("#" + tag.tagName !in viewModel.draft.captionTagsList) viewModel.draft.captionTagsList.add("#" + tag.tagName)
    }

    /** A suggested user replaces the word being typed and is tagged in the post. */
    override fun onUserSelected(user: UserModel) {
        replaceTypedWord("@" + user.user.handleName.orEmpty())
        viewModel.tagAndFriendSelectionUtils.addUserIfAbsent(user)
    }

    private fun replaceTypedWord(word: String) {
        val end = caption.selectionEnd.coerceAtLeast(0)
        // Replaces the text from the word's start to the cursor and adds a space. With "hi @al"
        // and the cursor at 6, the typed word "@al" has length 3, so 3..6 becomes "@alice ",
        // giving "hi @alice ".
        caption.text.replace(end - typedWord().length, end, "$word ")
    }

    private fun draftOf(data: ComposeData): PostDraft = PostDraft().apply {
        draftId = data.draftId
        prePostId = UUID.randomUUID().toString()
        text = data.text
        audioId = data.audioId
        mediaUri = data.mediaPath?.let { Uri.fromFile(File(Uri.parse(it).path ?: it)) }
        // A draft counts as coming from the video editor exactly when it carries video draft
        // params.
        isFromVideoEditor = data.videoDraftParams != null
        veDraftedString = data.videoDraftParams
        contentId = data.contentId
        scheduleTime = data.scheduleTime
    }

    private fun onSideEffect(effect: ComposeSideEffect) {
        when (effect) {
            // The activity finishes only when the exit button is pressed; cancel just closes the
            // dialog.
            ComposeSideEffect.ShowComposeExitDialog -> AlertDialog.Builder(this)
                .setMessage(R.string.compose_exit_message)
                .setPositiveButton(R.string.compose_exit) { _, _ -> finish() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            is ComposeSideEffect.SetLiveScheduleWidget -> findViewById<TextView>(R.id.tvSchedule)!!.text = getString(R.string.compose_live_scheduled)
            is ComposeSideEffect.FinishCompose -> {
                // The finish is posted on the shared repository's event flow with the same success
                // flag before the activity closes; a failed finish returns RESULT_CANCELED.
                component.gifRepository.get().postEvent(FinishComposeTuple(effect.success))
                setResult(if (effect.success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                finish()
            }
            is ComposeSideEffect.ShowToast -> Toast.makeText(this, effect.message, Toast.LENGTH_SHORT).show()
            is ComposeSideEffect.ShowToastBasedOnPostUploadStatus -> Toast.makeText(this, effect.error.name, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showSchedule() {
        val time = viewModel.draft.scheduleTime
        // A time of 0 or less shows an empty label; otherwise the date is shown in medium style
        // and the time in short style, for the device's locale and time zone.
        findViewById<TextView>(R.id.tvSchedule)!!.text =
            if (time > 0) DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(time)) else ""
    }

    override fun onScheduleTimeSelected(timeMillis: Long) {
        viewModel.draft.scheduleTime = timeMillis
        showSchedule()
    }

    /** A post already scheduled ([contentId]) is moved to the new time at once. */
    override fun onPostScheduled(timeMillis: Long, contentId: String?, prePostId: String?, htcPostId: String?) {
        // Without a content id nothing more happens; the reschedule call takes its data from the
        // view model, not from these parameters.
        if (contentId == null) return
        lifecycleScope.launch { viewModel.sendSchedulePostRescheduleCall() }
    }

    companion object {
        const val EXTRA_COMPOSE_DATA = "compose_data"
        const val EXTRA_STORY = "is_story"
        /**
         * How many tags or users each caption search asks for.
         */
        const val SUGGESTIONS = 10

        /** Opens the composer with [composeData] (a [ComposeData] as JSON). */
        @JvmStatic
        fun start(context: Context, composeData: String, isStory: Boolean) {
            val intent = Intent(context, ComposeActivity::class.java)
                .putExtra(EXTRA_COMPOSE_DATA, composeData)
                .putExtra(EXTRA_STORY, isStory)
            // A context that is not an activity has no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK there.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
