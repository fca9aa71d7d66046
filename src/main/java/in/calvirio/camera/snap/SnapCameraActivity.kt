/*
 * The camera screen. onCreate reads the navigate param, builds the helper utils and two view
 * models from one factory, then wires up the lens list, the buttons and the ideas tab. The chosen
 * lens is held in a static field on SnapCameraViewModel that showLens reads, and lens lists arrive
 * as side effects that refill the list. A coroutine sets the preview height, shows the tooltip and
 * downloads the clip's audio. That audio then appears in the lens label and in the compose data
 * passed to the editor or composer.
 */
package `in`.calvirio.camera.snap

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.camera.params.CameraNavigateParam
import app.carousel2.CarouselModel2
import app.concurrency.ConcurrencyProviders
import app.inspiration2.CameraNavAction
import app.model.ContentVideo
import app.model.InspirationCategory
import app.ralratia.CameraNavigator
import app.ralratia.RalraTiaUtils
import com.google.gson.Gson
import component.AppComponent
import compose.ComposeData
import `in`.calvirio.camera.editor.main.VideoEditorContainerActivity
import `in`.calvirio.camera.snap.inspiration.InspirationStore
import `in`.calvirio.camera.snap.inspiration.InspirationVM
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.creation.drafts.ComposeDraftActivity
import `in`.calvirio.sharechat.videoplayer.VideoFeedType
import kotlinx.coroutines.launch
import navigation2.NavigationUtils
import org.json.JSONObject
import sharechat.library.cvo.camera.Camera9By16Type

/**
 * The camera screen: its lens carousel, the ideas to record, the gallery and the drafts. The capture
 * device is not here: the preview only says whether this phone has a camera.
 */
class SnapCameraActivity : AppCompatActivity() {
    lateinit var viewModel: SnapCameraViewModel
    lateinit var inspirationVM: InspirationVM
    lateinit var utils: RalraTiaUtils
    lateinit var param: CameraNavigateParam
        private set
    /** The audio the camera records with (a campaign clip's, once downloaded). */
    var audioPath: String? = null
        private set
    private val gson = Gson()
    private var ideas: List<InspirationCategory> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = (application as FullApplication).generatedComponent() as AppComponent
        // Without the extra, or when it parses to null, a default param is used, so param is
        // always set after this line.
        param = intent.getStringExtra(EXTRA_PARAM)?.let { gson.fromJson(it, CameraNavigateParam::class.java) } ?: CameraNavigateParam()
        val navigator = CameraNavigator()
        utils = RalraTiaUtils(
            applicationContext, lazy { component.audioRepositoryProvider.get() }, lazy { component.appGlobalPrefsProvider.get() },
            lazy { component.experimentationManagerProvider.get() }, ConcurrencyProviders(), component.globalPrefsProvider.get(), navigator, gson,
        )
        // One factory serves both view models: SnapCameraViewModel is built for its own class, and
        // every other class gets an InspirationVM.
        val provider = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                SnapCameraViewModel::class.java -> SnapCameraViewModel(lazy { component.creationToolsRepositoryProvider.get() })
                else -> InspirationVM(InspirationStore(applicationContext), gson)
            } as T
        })
        viewModel = provider[SnapCameraViewModel::class.java]
        inspirationVM = provider[InspirationVM::class.java]
        setContentView(R.layout.activity_snap_camera)

        val preview = findViewById<TextView>(R.id.cameraPreview)!!
        // The preview only shows text saying whether the navigator reports this camera as
        // available on the device.
        preview.text = getString(if (navigator.isSnapCameraAvailable(this)) R.string.camera_preview_here else R.string.snap_camera_not_supported)
        showLens()
        val lenses = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        val lensList = findViewById<ListView>(R.id.lensList)!!
        lensList.adapter = lenses
        var filters: List<CarouselModel2> = emptyList()
        lensList.setOnItemClickListener { _, _, position, _ ->
            SnapCameraViewModel.selectedFilterId = filters[position].id
            showLens()
        }
        lifecycleScope.launch {
            viewModel.sideEffect.collect { event ->
                when (event) {
                    is CameraViewEvent.UpdateCarouselModel -> filters = event.filters.toList()
                    is CameraViewEvent.ShowFilterCarousel -> filters = event.filters.toList()
                    is CameraViewEvent.ToastMsg -> Toast.makeText(this@SnapCameraActivity, event.message, Toast.LENGTH_SHORT).show()
                }
                // The adapter is rebuilt from filters after every event, a toast included, so list
                // positions always match the filters list.
                lenses.clear()
                lenses.addAll(filters.map { it.titleUrl })
            }
        }
        findViewById<View>(R.id.btnMoreLenses)!!.setOnClickListener { loadLenses(refresh = false) }
        findViewById<View>(R.id.btnGallery)!!.setOnClickListener {
            // The gallery opens the video editor with this screen's compose data and no camera
            // clips.
            VideoEditorContainerActivity.start(this, Bundle().apply { putString(VideoEditorContainerActivity.EXTRA_COMPOSE_DATA, gson.toJson(composeData())) })
        }
        findViewById<View>(R.id.btnDrafts)!!.setOnClickListener { ComposeDraftActivity.start(this) }
        // With media already picked (a draft or the gallery), the camera goes on to the composer.
        findViewById<View>(R.id.btnNext)!!.apply {
            visibility = if (param.path.isEmpty()) View.GONE else View.VISIBLE
            // startCompose suspends, so it runs in lifecycleScope and stops if the screen is
            // destroyed.
            setOnClickListener { lifecycleScope.launch { utils.startCompose(this@SnapCameraActivity, composeData()) } }
        }
        setUpIdeas(component)

        // For the NORMAL design, the preview height is a third of a 9:16 frame as wide as the
        // screen: 1080 px wide gives 1080 × 16 / 9 / 3 = 640 px, with integer division at each
        // step.
        lifecycleScope.launch {
            // A big screen shows the whole 9:16 frame; the others a frame as tall as the screen allows.
            if (utils.getCamera9By16Design() == Camera9By16Type.NORMAL) preview.layoutParams.height = resources.displayMetrics.widthPixels * 16 / 9 / 3
            val tooltip = findViewById<TextView>(R.id.tvTooltip)!!
            // The tooltip shows while the prefs' "menu" flag is not true, and its status is then
            // set to true through utils.
            if (component.appGlobalPrefsProvider.get().cameraKitTooltips["menu"] != true) {
                tooltip.visibility = View.VISIBLE
                utils.setCameraKitMenuTooltipStatus(true)
            }
            // With a clip id, the clip's audio is fetched before the label is redrawn; audioPath
            // stays null when the result has no audio entity.
            param.clipId?.let { clipId ->
                audioPath = utils.downloadAudioByClipId(clipId, "camera").audioEntity?.resourceUrl
                showLens()
            }
        }
        // The first load asks for fresh lenses; the more-lenses button loads without a refresh.
        loadLenses(refresh = true)
    }

    private fun loadLenses(refresh: Boolean) {
        lifecycleScope.launch { GetLensCoroutine(viewModel, LENS_CATEGORY, refresh, allLenses = true).invoke() }
    }

    private fun showLens() {
        // The selected filter's title is looked up only among defaultFilters; with no match, the
        // param's lens name is shown.
        val lens = SnapCameraViewModel.defaultFilters.firstOrNull { it.id == SnapCameraViewModel.selectedFilterId }?.titleUrl ?: param.snapLens?.name
        // Null parts drop out: with lens "Glow" and no tag or audio the label is just "Glow", and
        // with a tag as well, the two are joined by " · ".
        findViewById<TextView>(R.id.tvLens)!!.text = listOfNotNull(lens, param.tagName, audioPath?.let { getString(R.string.camera_audio, it) })
            .joinToString(" · ")
    }

    /** The ideas tab: saved categories of posts to record like; a picked post opens in the player. */
    private fun setUpIdeas(component: AppComponent) {
        val tabs = findViewById<LinearLayout>(R.id.ideaTabs)!!
        val posts = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        val postList = findViewById<ListView>(R.id.ideaPosts)!!
        postList.adapter = posts
        lifecycleScope.launch {
            // The ideas are synced into prefs first, then read back as JSON, defaulting to an
            // empty array when nothing was stored.
            component.cameraIdeasServiceProvider.get().sync(component.globalPrefsProvider.get(), IDEAS_STORE, IDEAS_KEY)
            ideas = gson.fromJson(utils.readStringValue(IDEAS_STORE, IDEAS_KEY, "[]"), RalraTiaUtils.ListTypeToken().type)
            // The view model gets the categories before the tab buttons exist; each button keeps
            // the index of its own category.
            inspirationVM.onCategoriesLoaded(ideas)
            ideas.forEachIndexed { index, category ->
                tabs.addView(Button(this@SnapCameraActivity).apply {
                    text = category.displayName
                    setOnClickListener {
                        val state = inspirationVM.container.stateFlow.value
                        // The tab index is passed in both index positions, along with the last
                        // selected post from the current state.
                        inspirationVM.onTabSelected(ideas, SOURCE, 0, index, index, state.lastSelectedPostId)
                        category.contentVideo.firstOrNull()?.let { inspirationVM.onTabViewed(it.postId) }
                    }
                })
            }
        }
        lifecycleScope.launch {
            inspirationVM.container.stateFlow.collect { state ->
                posts.clear()
                // The list shows the post ids of the selected tab's page, and stays empty while
                // that page has no data.
                posts.addAll(state.page[state.tabIndex]?.data?.contentVideo.orEmpty().map(ContentVideo::getPostId))
            }
        }
        postList.setOnItemClickListener { _, _, position, _ ->
            val state = inspirationVM.container.stateFlow.value
            val post = state.page[state.tabIndex]?.data?.contentVideo?.getOrNull(position) ?: return@setOnItemClickListener
            // The rank is 1-based, so position 0 is rank 1, while the position itself is passed as
            // the index.
            inspirationVM.onPostSelected(post, SOURCE, position + 1, state.tabIndex, position)
        }
        lifecycleScope.launch {
            inspirationVM.container.sideEffectFlow.collect { action ->
                if (action is CameraNavAction.OpenCameraPreviewScreen) {
                    // The player container is JSON; its posts array is indexed by selectedPost to
                    // get the post id that opens in the feed.
                    val picked = JSONObject(action.playerContainer).getJSONArray("posts").getJSONObject(action.selectedPost).getString("postId")
                    NavigationUtils.Helper.openVideoPosts(
                        NavigationUtils.helper, this@SnapCameraActivity, picked, SOURCE, VideoFeedType.VIDEO_FEED, action.selectedPost,
                        null, null, null, false, null, null, SOURCE, null, null, null, null, null, null, action.selectedPost, null, false,
                        null, null, false, null, null, null, null, null, false, null, 0, 0,
                    )
                }
            }
        }
    }

    private fun composeData() = ComposeData(
        mediaPath = param.path.ifEmpty { null }, audioUri = audioPath, audioId = param.audioCategory?.audioEntity?.audioId,
        videoSourceType = "CAMERA", isFromCamera = true, draftId = param.draftId ?: -1L,
    )

    override fun onBackPressed() {
        // The ideas view model hears of the back press before the default handling closes the
        // screen.
        inspirationVM.onBackPressed()
        super.onBackPressed()
    }

    companion object {
        const val EXTRA_PARAM = "camera_param"
        const val LENS_CATEGORY = "beauty"
        const val SOURCE = "camera"
        const val IDEAS_STORE = "camera_inspiration"
        const val IDEAS_KEY = "ideas"
    }
}
