/*
 * Runs the live stream screen. onCreate builds every view model through one factory keyed by
 * class, takes the stream id from the last path segment of the link extra, and joins the channel
 * through channelHandler. It then wires each view to its view model's flow in lifecycleScope.
 * Every user gets the video tile, the goal bar, the viewers list, the co-host request button and
 * the interactive sheet. The sheet opens on an OpenInteractiveSheet action from
 * interactiveViewModel and closes on the React view model's CloseScreen side effect. With the host
 * extra, startHost also hides the request button and runs the host state container, the two
 * settings toggles, the gift queue and battle invites. onDestroy leaves the channel and tears down
 * the tile.
 */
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
import android.widget.Toast
import app.gifts.events.GiftEvent
import app.livestream.analytics.LiveStreamAnalyticsManager
import app.livestream.giftqueue.GiftQueueImpl
import app.livestream.giftqueue.GiftQueueLogger
import app.livestream.giftqueue.dequeueGift
import app.livestream.giftqueue.getGifts
import app.livestream.settings.LiveStreamSettingsEntity
import app.livestream.viewmodel.CommentNudge
import app.livestream.viewmodel.GiftInfo
import app.livestream.viewmodel.LiveStreamCommonViewModel
import app.livestream.viewmodel.UpdateLiveStreamWithCacheUpdate
import app.livestream8.LiveStreamEntity
import app.livestream8.LiveStreamStateUtils
import app.livestream8.LiveStreamToggle
import app.livestream8.ParticipantEntity
import download.cache.LiveStreamCache
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import live.state.LiveState
import live.state.LiveStreamState
import moj.feature.live_stream_presentation.ui.feed.interactive.PreGoLiveConfigsCoroutine2
import org.orbitmvi.orbit.Container
import app.livestream.ui7.sendInviteCoroutine
import moj.feature.live_stream_presentation.ui.feed.interactive.LiveStreamSheetNavigator
import sheet.ModalSheetState
import app.livestream.usecase2.VgWelveNiaAgainRequestUseCase
import welvenia.WelveNiaViewModel

/**
 * The live stream screen, opened with its link under "live_stream_link" (/live/STREAM_ID): joins the
 * stream's channel as a viewer and shows its video tile, sends or cancels a request to co-host, and opens the interactive sheet
 * (the stream's React Native tray) until the tray asks to close. Opened with "is_host" (one's own stream, from one's own
 * profile), it joins as the broadcaster and runs the host's part: the pre-go-live configs, the comment and gift box
 * settings, the gift queue for the gifts that arrive, and the battle invites it receives.
 */
class LiveStreamActivity : AppCompatActivity() {
    /**
     * Set in onCreate from the one provider. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interactiveViewModel: LiveStreamInteractiveViewModel
    lateinit var sendRequestViewModel: SendRequestViewModel
    lateinit var reactViewModel: ReactNativeViewModel
    lateinit var reactHelper: ReactHelper
    lateinit var viewersViewModel: LiveStreamViewersViewModel
    lateinit var goalsViewModel: TalneVoViewModel
    /**
     * Built with the activity; its engine is left in onDestroy.
     */
    val channelHandler = AgoraChannelHandlerImpl()

    /** The host's part: the stream's state for the pre-go-live configs, the settings' view model and the gift queue. */
    lateinit var hostState: Container<LiveStreamState, LiveStreamAction>
    /**
     * Like hostState and giftQueue, set only in startHost, so only the host path may read them.
     */
    lateinit var settingsViewModel: LiveStreamCommonViewModel<Any?, Any?>
    lateinit var giftQueue: GiftQueueImpl
    /**
     * Set in startHost from the same provider, after the battle role is switched to Host there.
     */
    lateinit var battleViewModel: WelveNiaViewModel
    /**
     * Starting values, comments on and gift box off. Each toggle tap replaces its setting with
     * what its reducer returns.
     */
    var commentsSetting = LiveStreamSettingsEntity("comments", LiveStreamToggle.ENABLED)
    var giftBoxSetting = LiveStreamSettingsEntity("giftBox", LiveStreamToggle.DISABLED)

    /** The stream's video tile: the player's surface in the tile's layout (the live player is not rebuilt, so it stays dark). */
    val videoTile = ExoPlayerViewPresenter(ExoPlayerViewDelegate())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_stream)
        // The application must be FullApplication with an AppComponent; otherwise these casts
        // throw.
        val component = (application as FullApplication).componentManager.generatedComponent() as AppComponent
        // The factory runs only when a class is first requested from this activity's store. Each
        // branch builds its model from the component's services. Any class not listed, which in
        // this code means LiveStreamInteractiveViewModel, falls through to the else branch.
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
                WelveNiaViewModel::class.java -> component.battleServiceProvider.get().let { WelveNiaViewModel(it, VgWelveNiaAgainRequestUseCase(it)) }
                // Requested only in startHost, so on the viewer path this model is never built.
                LiveStreamCommonViewModel::class.java -> LiveStreamCommonViewModel<Any?, Any?>(Unit, LiveStreamAnalyticsManager())
                else -> LiveStreamInteractiveViewModel(component.authManagerProvider.get(), component.liveStreamManagerProvider.get())
            } as T
        })
        interactiveViewModel = provider[LiveStreamInteractiveViewModel::class.java]
        sendRequestViewModel = provider[SendRequestViewModel::class.java]
        reactViewModel = provider[ReactNativeViewModel::class.java]
        viewersViewModel = provider[LiveStreamViewersViewModel::class.java]
        goalsViewModel = provider[TalneVoViewModel::class.java]
        reactHelper = component.reactHelperProvider.get()
        // A link ending in /live/42 gives 42. A missing extra or a link with no path gives an
        // empty id.
        val streamId = intent.getStringExtra(EXTRA_LINK)?.let { Uri.parse(it).lastPathSegment }.orEmpty()
        // Set before anything reads it, including the sheet's launch data in openInteractiveSheet.
        interactiveViewModel.liveStreamId = streamId
        requireViewById<TextView>(R.id.live_title).text = streamId

        // The tile gets its own view id and is inserted at index 2 of the sheet container's
        // parent. It takes LinearLayout params with height 0 and weight 1, which fill the leftover
        // height when that parent is a vertical LinearLayout.
        val tileHost = ConstraintLayout(this).apply { id = View.generateViewId() }
        (requireViewById<View>(R.id.live_sheet).parent as ViewGroup).addView(tileHost, 2,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        videoTile.attach(tileHost, { SurfaceView(this) }, { null }, { Unit })

        val status = requireViewById<TextView>(R.id.live_status)
        // Decides the role sendEvent joins with and, at the end of onCreate, whether startHost
        // runs.
        val isHost = intent.getBooleanExtra(EXTRA_HOST, false)
        // The engine answers the join with its return code: 0 when the channel is joined.
        channelHandler.sendEvent(isHost, streamId, object : RtcEventListener {}, IntCallback<Int> {
            // The status reads joined only for code 0. The viewer service join runs only then, and
            // only with a signed-in user, for host and viewer alike.
            status.setText(if (it == 0) R.string.live_stream_joined else R.string.live_stream_failed)
            val user = interactiveViewModel.currentUser()
            if (it == 0 && user != null) component.liveViewersServiceProvider.get().join(streamId, LiveViewerEntity(user.userId))
        }, true)

        // The creator's live goal, over the stream; a tap on it opens the interactive sheet (gifts).
        goalsViewModel.load(streamId)
        // The goal bar reads goalsViewModel after load above. A tap is posted to
        // interactiveViewModel, and the callback's result is null.
        requireViewById<ComposeView>(R.id.live_goals).setContent { composer: Composer?, _: Int? ->
            TalneVoOngoingScreenForViewers(0, 0, composer as i1.j_2, e_2.a_7, { goalsViewModel }) { interactiveViewModel.postAction(it); null }
        }

        // The viewers list, with the live spot card above it when the live spot is offered.
        val viewers = requireViewById<TextView>(R.id.live_viewers_list)
        // Each tap asks for the list again. The collector below shows whatever arrives.
        requireViewById<Button>(R.id.live_viewers).setOnClickListener { viewersViewModel.getViewerListAndLoadSpotData(streamId, null) }
        lifecycleScope.launch {
            // The initial null state is skipped. For spot title Spot, button Join and viewers u1
            // and u2, the text is Spot: Join followed by u1 and u2 on their own lines; a failed
            // state shows only the failure text.
            viewersViewModel.viewState.collect { state ->
                if (state == null) return@collect
                val spot = state.liveSpot?.liveSpotWidget?.let { "${it.title}: ${it.button.text}\n" }.orEmpty()
                viewers.text = if (state.failed) getString(R.string.live_stream_viewers_failed) else spot + state.viewers.joinToString("\n") { it.userId }
            }
        }

        val request = requireViewById<Button>(R.id.live_request)
        request.setOnClickListener {
            val user = interactiveViewModel.currentUser()
            // The same status drives the label at 764, so the button's label always names the
            // action a tap takes. Otherwise each tap sends a new request with a fresh random id.
            if (sendRequestViewModel.container.stateFlow.value.sendRequestStatus == JoinStatus.CANCEL) {
                CoroutineLauncher.runOnMain(sendRequestViewModel, true) {
                    CancelRequestCoroutine(sendRequestViewModel, streamId, ParticipantRole.Viewer, null)(this)
                }
            } else {
                // With no signed-in user, the request carries an empty user id.
                sendRequestViewModel.sendRequest(streamId, user?.userId.orEmpty(), ParticipantRole.Viewer, UUID.randomUUID().toString(), false)
            }
        }
        lifecycleScope.launch {
            sendRequestViewModel.container.stateFlow.collect {
                request.setText(if (it.sendRequestStatus == JoinStatus.CANCEL) R.string.live_stream_cancel_request else R.string.live_stream_request)
            }
        }

        // Taps go through Throttler before reaching interactiveViewModel. The sheet itself opens
        // only from the action collected at 771.
        val interact = InvokeActionOnClick(Throttler()) { interactiveViewModel }
        requireViewById<Button>(R.id.live_interactive).setOnClickListener { interact() }
        lifecycleScope.launch {
            interactiveViewModel.liveStreamActions().collect { if (it == LiveStreamAction.OpenInteractiveSheet) openInteractiveSheet() }
        }
        lifecycleScope.launch {
            // The tray's CloseScreen side effect is the only path in this code that removes the
            // sheet.
            reactViewModel.container.sideEffectFlow.collect { if (it is TrayEvent.CloseScreen) closeInteractiveSheet() }
        }
        // Runs after all viewer wiring, so the host keeps the viewer views except the request
        // button that startHost hides.
        if (isHost) startHost(component, streamId, provider)
    }

    /** The host of one's own stream: no co-host request; the configs, settings and gift queue run. */
    private fun startHost(component: AppComponent, streamId: String, provider: ViewModelProvider) {
        requireViewById<View>(R.id.live_request).visibility = View.GONE
        // Marks the broadcasting side on interactiveViewModel before any host job starts.
        interactiveViewModel.isBroadcasting = true
        @Suppress("UNCHECKED_CAST")
        settingsViewModel = provider[LiveStreamCommonViewModel::class.java] as LiveStreamCommonViewModel<Any?, Any?>
        // With no signed-in user, the host participant gets an empty id.
        val user = interactiveViewModel.currentUser()?.userId.orEmpty()
        // The creator's pre-go-live configs (as the live backend last set them) on start.
        hostState = Container(LiveStreamState(LiveState.Live(streamId, LiveStreamEntity(listOf(ParticipantEntity(user))))), lifecycleScope)
        // Runs the configs coroutine inside this container. Its side effects are forwarded at 789
        // as actions to interactiveViewModel.
        hostState.orbit { PreGoLiveConfigsCoroutine2(this, interactiveViewModel, component.liveStreamManagerProvider.get().preGoLiveConfig) }
        lifecycleScope.launch { hostState.sideEffectFlow.collect { interactiveViewModel.postAction(it) } }

        // The settings: each toggle runs its reducer, which starts its jobs (the comment nudge; the gift queue).
        @Suppress("UNCHECKED_CAST") val cache = settingsViewModel as LiveStreamCommonViewModel<Any, Any>
        val comments = requireViewById<Button>(R.id.live_comments)
        val giftBox = requireViewById<Button>(R.id.live_gift_box)
        // The labels take each toggle's enum name, so a tap shows, for example, DISABLED after
        // ENABLED.
        fun show() {
            comments.text = getString(R.string.live_stream_comments, commentsSetting.value.name)
            giftBox.text = getString(R.string.live_stream_gift_box, giftBoxSetting.value.name)
        }
        // Flips a toggle; any value that is not ENABLED becomes ENABLED.
        fun LiveStreamToggle.other() = if (this == LiveStreamToggle.ENABLED) LiveStreamToggle.DISABLED else LiveStreamToggle.ENABLED
        // The settings as the host set them: the two toggles' own values; join requests on, co-host gifting off.
        fun settings(commentStatus: LiveStreamToggle, giftBoxStatus: LiveStreamToggle) =
            LiveStreamStateUtils(commentStatus, giftBoxStatus, LiveStreamToggle.ENABLED, LiveStreamToggle.DISABLED)
        // The new settings carry comments flipped and the gift box unchanged. The reducer receives
        // the current setting, and its result becomes commentsSetting before the labels refresh.
        comments.setOnClickListener {
            commentsSetting = GiftInfo(settings(commentsSetting.value.other(), giftBoxSetting.value), cache).invoke(commentsSetting)
            show()
        }
        giftBox.setOnClickListener {
            // The same pattern as comments, with only the gift box flipped and comments kept.
            giftBoxSetting = UpdateLiveStreamWithCacheUpdate(settings(commentsSetting.value, giftBoxSetting.value.other()), cache).invoke(giftBoxSetting)
            show()
        }
        // The two toggles are shown only on the host path.
        listOf(comments, giftBox).forEach { it.visibility = View.VISIBLE }
        show()
        val status = requireViewById<TextView>(R.id.live_status)
        lifecycleScope.launch {
            settingsViewModel.container.sideEffectFlow.collect {
                // Only CommentNudge side effects are shown, as a toast naming the toggle it
                // carries.
                if (it is CommentNudge) Toast.makeText(this@LiveStreamActivity, getString(R.string.live_stream_comments, it.toggle.name), Toast.LENGTH_SHORT).show()
            }
        }

        // The gift queue: gifts arriving while the gift box is on wait for their assets, then show one by one.
        giftQueue = GiftQueueImpl(LiveStreamCache(), GiftQueueLogger(component.firebaseLoggerProvider.get()))
        // Maps comment id to comment; queueFunction looks gifts up by id through this map.
        val arrived = HashMap<String, app.livestream8.CommentEntity>()
        giftQueue.queueFunction = arrived::get
        // The cache observation is given the current time in milliseconds as its start.
        lifecycleScope.launch { giftQueue.observeCache(System.currentTimeMillis()) }
        lifecycleScope.launch {
            // Comments without gift info, or arriving while the gift queue is not running, are
            // skipped before they are stored.
            component.liveViewersServiceProvider.get().comments(streamId).collect { comment ->
                if (!settingsViewModel.isGiftQueueRunning || comment.giftInfo == null) return@collect
                // Stored before enqueue, so a lookup through queueFunction during enqueue finds
                // the comment.
                arrived[comment.commentId] = comment
                // The enqueue flow is collected to its end before the next comment is taken, so
                // arrivals are queued one at a time.
                giftQueue.enqueue(comment).collect()
            }
        }
        lifecycleScope.launch {
            // Each gift is shown in the status line first. It is then dequeued, with dequeueGift
            // running inside a flow collected on the spot.
            giftQueue.getGifts().collect { gift ->
                status.text = getString(R.string.live_stream_gift, gift.giftInfo?.giftId)
                flow<GiftEvent> { dequeueGift(gift, giftQueue) }.collect()
            }
        }

        // Battles: an invite sent to this stream is the host's selected one, until the host accepts it and the battle runs.
        battleViewModel = provider[WelveNiaViewModel::class.java]
        // Sets the role to Host in the battle state before the invite collector at 842 starts.
        battleViewModel.launch(true) { reduce { state.copy(role = ParticipantRole.Host) } }
        lifecycleScope.launch { component.battleServiceProvider.get().receivedInvites(streamId).collect { battleViewModel.onMqttEvent(it) } }
        val battle = requireViewById<Button>(R.id.live_battle)
        lifecycleScope.launch {
            // The button shows only while a received invite is selected, and its label names that
            // invite's handle.
            battleViewModel.container.stateFlow.collect { state ->
                val invite = state.selectedReceivedBattleInvite
                battle.visibility = if (invite != null) View.VISIBLE else View.GONE
                if (invite != null) battle.text = getString(R.string.live_stream_accept_battle, invite.handle)
            }
        }
        battle.setOnClickListener {
            // Reads the invite at tap time; with none selected, the tap does nothing.
            val invite = battleViewModel.container.stateFlow.value.selectedReceivedBattleInvite ?: return@setOnClickListener
            // Runs with a new open sheet state and a navigator whose callback does nothing. The
            // live state is null when the host state is no longer Live.
            lifecycleScope.launch {
                sendInviteCoroutine(ModalSheetState(true), LiveStreamSheetNavigator {}, battleViewModel, hostState.stateFlow.value.liveState as? LiveState.Live, invite)
            }
        }
    }

    override fun onDestroy() {
        // The engine may be null, in which case leaving is skipped.
        channelHandler.engine?.leaveChannel()
        videoTile.onDestroy()
        super.onDestroy()
    }

    /** The interactive sheet: the stream's React Native tray, over the stream. */
    private fun openInteractiveSheet() {
        // This action runs on every open, even when the sheet already exists. The tag check that
        // follows only keeps a second sheet fragment from being added.
        ShowInteractiveSheetAction { interactiveViewModel }()
        if (supportFragmentManager.findFragmentByTag(SHEET_TAG) != null) return
        // For stream 42 the data is
        // {"screenData":{"path":"/live/interactive","liveStreamId":"42"}}.
        val screenData = JSONObject().put("screenData", JSONObject().put("path", "/live/interactive").put("liveStreamId", interactiveViewModel.liveStreamId))
        val sheet = reactHelper.createFragment(ReactHelper.LaunchBundleFactory.createLaunchArgs(ReactHelper.LAUNCH_BUNDLE_FACTORY, screenData.toString()))
        // commitNow adds the fragment at once, so attachFragment sees it attached, and the tag
        // check finds it on the next open.
        supportFragmentManager.beginTransaction().add(R.id.live_sheet, sheet, SHEET_TAG).commitNow()
        reactHelper.attachFragment(sheet)
    }

    private fun closeInteractiveSheet() {
        // Does nothing when no sheet is shown.
        supportFragmentManager.findFragmentByTag(SHEET_TAG)?.let { supportFragmentManager.beginTransaction().remove(it).commitNow() }
    }

    companion object {
        const val EXTRA_LINK = "live_stream_link"
        const val EXTRA_HOST = "is_host"
        const val SHEET_TAG = "rn_interactive_tray"

        /**
         * The link setter is applied to the new intent through also, which returns the intent
         * itself.
         */
        fun intent(context: Context, link: String): Intent =
            Intent(context, LiveStreamActivity::class.java).also(LiveStreamLinkSetter(link))
    }
}
