package moj.feature.live_stream_presentation.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.compose.ui.e_2
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.agora.AgoraChannelHandlerImpl
import app.deeplink.LiveStreamLinkSetter
import app.callback4.IntCallback
import app.live.controls.InvokeActionOnClick
import app.live.controls.ShowInteractiveSheetAction
import app.livestream.reactnative.ReactEventEmitter
import app.livestream.reactnative.ReactNativeViewModel
import app.livestream.reactnative.TrayEvent
import app.livestream.sendrequest.CancelRequestCoroutine
import app.livestream.viewmodel.LiveStreamAction
import app.ui.common2.Throttler
import app.util2.DeviceUtil
import app.video.layout2.ExoPlayerViewDelegate
import app.video.layout2.ExoPlayerViewPresenter
import moj.library.react.core.ReactHelper
import org.json.JSONObject
import app.livestream.sendrequest.SendRequestViewModel
import app.livestream.usecase2.GetLiveSpotConfigUseCase
import app.livestream.usecase2.GetLiveSpotTopPlansUseCase
import app.livestream.usecase2.GetLiveStreamViewersUseCase
import app.livestream.usecase2.StreamStatusUseCase
import app.livestream8.JoinStatus
import app.livestream8.LiveViewerEntity
import app.talnevo.TalneVoOngoingScreenForViewers
import compose.runtime.Composer
import ui.talnevo.TalneVoViewModel
import live.stream.viewers.LiveStreamViewersViewModel
import app.livestream8.ParticipantRole
import app.rtc.RtcEventListener
import app.store.CoroutineLauncher
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import kotlinx.coroutines.launch
import moj.feature.live_stream_presentation.ui.feed.interactive.LiveStreamInteractiveViewModel
import java.util.UUID

/**
 * The live stream screen, opened with its link under "live_stream_link" (/live/STREAM_ID): joins the
 * stream's channel as a viewer and shows its video tile, sends or cancels a request to co-host, and opens the interactive sheet
 * (the stream's React Native tray) until the tray asks to close.
 */
class LiveStreamActivity : AppCompatActivity() {
    lateinit var interactiveViewModel: LiveStreamInteractiveViewModel
    lateinit var sendRequestViewModel: SendRequestViewModel
    lateinit var reactViewModel: ReactNativeViewModel
    lateinit var reactHelper: ReactHelper
    lateinit var viewersViewModel: LiveStreamViewersViewModel
    lateinit var goalsViewModel: TalneVoViewModel
    val channelHandler = AgoraChannelHandlerImpl()

    /** The stream's video tile: the player's surface in the tile's layout (the live player is not rebuilt, so it stays dark). */
    val videoTile = ExoPlayerViewPresenter(ExoPlayerViewDelegate())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_stream)
        val component = (application as FullApplication).componentManager.generatedComponent() as AppComponent
        val provider = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                SendRequestViewModel::class.java -> SendRequestViewModel(component.joinRequestServiceProvider.get())
                ReactNativeViewModel::class.java -> ReactNativeViewModel(component.authManagerProvider.get(), component.gsonProvider3.get(),
                    DeviceUtil(application), ReactEventEmitter())
                LiveStreamViewersViewModel::class.java -> component.liveViewersServiceProvider.get().let {
                    LiveStreamViewersViewModel(SavedStateHandle(), GetLiveStreamViewersUseCase(it), StreamStatusUseCase(it),
                        GetLiveSpotTopPlansUseCase(it), GetLiveSpotConfigUseCase(component.liveStreamManagerProvider.get()))
                }
                TalneVoViewModel::class.java -> TalneVoViewModel(component.liveViewersServiceProvider.get())
                else -> LiveStreamInteractiveViewModel(component.authManagerProvider.get(), component.liveStreamManagerProvider.get())
            } as T
        })
        interactiveViewModel = provider[LiveStreamInteractiveViewModel::class.java]
        sendRequestViewModel = provider[SendRequestViewModel::class.java]
        reactViewModel = provider[ReactNativeViewModel::class.java]
        viewersViewModel = provider[LiveStreamViewersViewModel::class.java]
        goalsViewModel = provider[TalneVoViewModel::class.java]
        reactHelper = component.reactHelperProvider.get()
        val streamId = intent.getStringExtra(EXTRA_LINK)?.let { Uri.parse(it).lastPathSegment }.orEmpty()
        interactiveViewModel.liveStreamId = streamId
        requireViewById<TextView>(R.id.live_title).text = streamId

        val tileHost = ConstraintLayout(this).apply { id = View.generateViewId() }
        (requireViewById<View>(R.id.live_sheet).parent as ViewGroup).addView(tileHost, 2,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        videoTile.attach(tileHost, { SurfaceView(this) }, { null }, { Unit })

        val status = requireViewById<TextView>(R.id.live_status)
        // The engine answers the join with its return code: 0 when the channel is joined.
        channelHandler.sendEvent(false, streamId, object : RtcEventListener {}, IntCallback<Int> {
            status.setText(if (it == 0) R.string.live_stream_joined else R.string.live_stream_failed)
            val user = interactiveViewModel.currentUser()
            if (it == 0 && user != null) component.liveViewersServiceProvider.get().join(streamId, LiveViewerEntity(user.userId))
        }, true)

        // The creator's live goal, over the stream; a tap on it opens the interactive sheet (gifts).
        goalsViewModel.load(streamId)
        requireViewById<ComposeView>(R.id.live_goals).setContent { composer: Composer?, _: Int? ->
            TalneVoOngoingScreenForViewers(0, 0, composer as i1.j_2, e_2.a_7, { goalsViewModel }) { interactiveViewModel.postAction(it); null }
        }

        // The viewers list, with the live spot card above it when the live spot is offered.
        val viewers = requireViewById<TextView>(R.id.live_viewers_list)
        requireViewById<Button>(R.id.live_viewers).setOnClickListener { viewersViewModel.getViewerListAndLoadSpotData(streamId, null) }
        lifecycleScope.launch {
            viewersViewModel.viewState.collect { state ->
                if (state == null) return@collect
                val spot = state.liveSpot?.liveSpotWidget?.let { "${it.title}: ${it.button.text}\n" }.orEmpty()
                viewers.text = if (state.failed) getString(R.string.live_stream_viewers_failed) else spot + state.viewers.joinToString("\n") { it.userId }
            }
        }

        val request = requireViewById<Button>(R.id.live_request)
        request.setOnClickListener {
            val user = interactiveViewModel.currentUser()
            if (sendRequestViewModel.container.stateFlow.value.sendRequestStatus == JoinStatus.CANCEL) {
                CoroutineLauncher.runOnMain(sendRequestViewModel, true) {
                    CancelRequestCoroutine(sendRequestViewModel, streamId, ParticipantRole.Viewer, null)(this)
                }
            } else {
                sendRequestViewModel.sendRequest(streamId, user?.userId.orEmpty(), ParticipantRole.Viewer, UUID.randomUUID().toString(), false)
            }
        }
        lifecycleScope.launch {
            sendRequestViewModel.container.stateFlow.collect {
                request.setText(if (it.sendRequestStatus == JoinStatus.CANCEL) R.string.live_stream_cancel_request else R.string.live_stream_request)
            }
        }

        val interact = InvokeActionOnClick(Throttler()) { interactiveViewModel }
        requireViewById<Button>(R.id.live_interactive).setOnClickListener { interact() }
        lifecycleScope.launch {
            interactiveViewModel.liveStreamActions().collect { if (it == LiveStreamAction.OpenInteractiveSheet) openInteractiveSheet() }
        }
        lifecycleScope.launch {
            reactViewModel.container.sideEffectFlow.collect { if (it is TrayEvent.CloseScreen) closeInteractiveSheet() }
        }
    }

    override fun onDestroy() {
        videoTile.onDestroy()
        super.onDestroy()
    }

    /** The interactive sheet: the stream's React Native tray, over the stream. */
    private fun openInteractiveSheet() {
        ShowInteractiveSheetAction { interactiveViewModel }()
        if (supportFragmentManager.findFragmentByTag(SHEET_TAG) != null) return
        val screenData = JSONObject().put("screenData", JSONObject().put("path", "/live/interactive").put("liveStreamId", interactiveViewModel.liveStreamId))
        val sheet = reactHelper.createFragment(ReactHelper.LaunchBundleFactory.createLaunchArgs(ReactHelper.LAUNCH_BUNDLE_FACTORY, screenData.toString()))
        supportFragmentManager.beginTransaction().add(R.id.live_sheet, sheet, SHEET_TAG).commitNow()
        reactHelper.attachFragment(sheet)
    }

    private fun closeInteractiveSheet() {
        supportFragmentManager.findFragmentByTag(SHEET_TAG)?.let { supportFragmentManager.beginTransaction().remove(it).commitNow() }
    }

    companion object {
        const val EXTRA_LINK = "live_stream_link"
        const val SHEET_TAG = "rn_interactive_tray"

        fun intent(context: Context, link: String): Intent =
            Intent(context, LiveStreamActivity::class.java).also(LiveStreamLinkSetter(link))
    }
}
