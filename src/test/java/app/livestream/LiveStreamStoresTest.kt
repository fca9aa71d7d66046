/*
 * Drives the live-stream view models' store actions under Robolectric. It covers the React Native
 * sheet and tray actions, the setting reducers, and the co-host join request with its cancel,
 * retry and gift-meta result. Actions run through the store's launcher on the main thread. State
 * is then read from the container's state flow, and side effects are taken one at a time from its
 * side-effect flow.
 */
package app.livestream

import android.os.Looper
import app.event.LoginSuccessEvent
import app.livestream.analytics.LiveStreamAnalyticsManager
import app.livestream.reactnative.BottomSheetDimensionsAction
import app.livestream.reactnative.ListenerRegisteredAction
import app.livestream.reactnative.LoginSuccessAction
import app.livestream.reactnative.MentionUserAction
import app.livestream.reactnative.ReactEventEmitter
import app.livestream.reactnative.ReactNativeViewModel
import app.livestream.reactnative.SetFixedHeightAction
import app.livestream.reactnative.TrayEvent
import app.livestream.sendrequest.CancelRequestCoroutine
import app.livestream.sendrequest.CancelRequestEvent
import app.livestream.sendrequest.MonetiseResultReducer
import app.livestream.sendrequest.RetryRequestContinuation
import app.livestream.sendrequest.SendRequestViewModel
import app.livestream.settings.LiveStreamSettingsEntity
import app.livestream.viewmodel.CommentNudge
import app.livestream.viewmodel.GiftInfo
import app.livestream.viewmodel.LiveStreamCommonViewModel
import app.livestream.viewmodel.UpdateLiveStreamWithCacheUpdate
import app.livestream8.GiftMetaBundle
import app.livestream8.JoinStatus
import app.livestream8.LiveStreamStateUtils
import app.livestream8.LiveStreamToggle.DISABLED
import app.livestream8.LiveStreamToggle.ENABLED
import app.livestream8.ParticipantRole
import app.livestream8.Result2
import app.store.CoroutineLauncher
import app.store.StoreHost
import app.util2.DeviceUtil
import backend.InMemoryJoinRequestService
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import moj.core.auth.AuthManager
import moj.core.auth.model.LoggedInUser
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The live-stream screens' stores: React Native actions, setting reducers and the co-host request. */
@RunWith(RobolectricTestRunner::class)
class LiveStreamStoresTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Launches the block on the store's main scope, then idles the looper so its state changes and
     * effects are done before the caller checks them.
     */
    private fun <S> StoreHost<S>.run(block: suspend app.store.StoreScope<S>.() -> Unit) {
        CoroutineLauncher.runOnMain(this, true, block)
        idle()
    }

    /**
     * Blocks until the side-effect flow yields a value; each call takes the next effect, so calls
     * must follow the order in which effects are sent.
     */
    private fun StoreHost<*>.nextEffect(): Any = runBlocking { container.sideEffectFlow.first() }

    @Test
    fun reactNativeActionsReduceTheSheetAndTellTheTray() {
        val auth = AuthManager().apply { currentUser = LoggedInUser("u1", verified = true) }
        val emitter = ReactEventEmitter()
        val vm = ReactNativeViewModel(auth, Gson(), DeviceUtil(RuntimeEnvironment.getApplication()), emitter)

        vm.run { ListenerRegisteredAction()(this) }
        vm.run { SetFixedHeightAction(320, true)(this) }
        // A null height with false turns useFixedHeight off but keeps the 320 stored earlier.
        vm.run { SetFixedHeightAction(null, false)(this) }
        vm.run { BottomSheetDimensionsAction(360f, 420f)(this) }
        val state = vm.container.stateFlow.value
        assertEquals(360f to 420f, state.bottomSheetWidth to state.bottomSheetHeight)
        assertTrue(state.isListenerRegistered)
        assertEquals(320, state.fixedHeight)
        assertEquals(false, state.useFixedHeight)

        // A null user mentions an empty name and then closes the mini profile, giving two effects
        // in this order.
        vm.run { MentionUserAction(null, vm)(this) }
        assertEquals(TrayEvent.MentionUser(""), vm.nextEffect())
        assertEquals(TrayEvent.CloseScreen("rn_mini_profile"), vm.nextEffect())

        // The emitted login event carries this sequence, and its user JSON has id u1 with
        // isLoggedIn true.
        vm.sequence = 4
        runBlocking { LoginSuccessAction(vm)() }
        // single() requires the emitter to hold exactly one replayed event.
        val event = emitter.events.replayCache.single() as LoginSuccessEvent
        assertEquals(4, event.sequence)
        assertEquals("u1", JSONObject(event.user).getString("userId"))
        assertTrue(JSONObject(event.user).getBoolean("isLoggedIn"))
    }

    @Test
    fun settingReducersCopyTheToggleAndStartTheirJobs() {
        val vm = LiveStreamCommonViewModel<Any?, Any?>(Unit, LiveStreamAnalyticsManager())
        // The reducers take the non-null type arguments, hence the unchecked cast of the same view
        // model.
        @Suppress("UNCHECKED_CAST") val cache = vm as LiveStreamCommonViewModel<Any, Any>
        val settings = LiveStreamStateUtils(DISABLED, ENABLED, ENABLED, DISABLED)
        val comments = LiveStreamSettingsEntity("comments", ENABLED)

        // The returned copy carries DISABLED even though ENABLED was passed in, and the nudge it
        // starts arrives only once the looper is idled.
        assertEquals(LiveStreamSettingsEntity("comments", DISABLED), GiftInfo(settings, cache).invoke(comments))
        idle()
        assertEquals(CommentNudge(DISABLED), vm.nextEffect())

        // A giftBox update starts the gift queue job, again only after idling.
        UpdateLiveStreamWithCacheUpdate(settings, cache).invoke(LiveStreamSettingsEntity("giftBox", DISABLED))
        idle()
        assertTrue(vm.isGiftQueueRunning)
    }

    @Test
    fun coHostRequestIsSentCancelledAndRetried() {
        val service = InMemoryJoinRequestService()
        val vm = SendRequestViewModel(service)
        val state = { vm.container.stateFlow.value }

        vm.sendRequest("s1", "t", ParticipantRole.Viewer, "r1", false)
        idle()
        // After sending, the status is CANCEL and the service holds r1 pending for s1.
        assertEquals(JoinStatus.CANCEL, state().sendRequestStatus)
        assertEquals("r1", service.pending("s1")?.requestId)

        vm.run { CancelRequestCoroutine(vm, "s1", ParticipantRole.Viewer, null)(this) }
        assertEquals(CancelRequestEvent.Cancel.INSTANCE, vm.nextEffect())
        // A successful cancel sends Cancel and returns the status to SEND.
        assertEquals(JoinStatus.SEND, state().sendRequestStatus)

        // Cancelling again fails; the retry repeats the cancel, which the backend refuses again.
        vm.run { CancelRequestCoroutine(vm, "s1", ParticipantRole.Viewer, null)(this) }
        assertTrue(vm.nextEffect() is CancelRequestEvent.ErrorAction)
        // The failed cancel records CANCEL as previousState.
        assertEquals(JoinStatus.CANCEL, state().previousState)
        // The continuation is cast to the store block type so that the launcher accepts it; the
        // retried cancel then fails the same way.
        @Suppress("UNCHECKED_CAST")
        CoroutineLauncher.launch(vm, true, RetryRequestContinuation("s1", "r1", null, ParticipantRole.Viewer, vm, true)
            as suspend app.store.StoreScope<app.livestream.sendrequest.SendRequestState>.() -> Unit)
        idle()
        assertTrue(vm.nextEffect() is CancelRequestEvent.ErrorAction)

        val entity = GiftMetaBundle.GiftMeta.Entity("g1", 10)
        vm.run {
            // A success result's entity becomes the state's giftMetaEntity.
            CoroutineLauncher.reduce(this) {
                MonetiseResultReducer(Result2.Success(GiftMetaBundle(GiftMetaBundle.GiftMeta(entity)))).invoke(it)
                    as app.livestream.sendrequest.SendRequestState
            }
        }
        assertEquals(entity, state().giftMetaEntity)
    }
}
