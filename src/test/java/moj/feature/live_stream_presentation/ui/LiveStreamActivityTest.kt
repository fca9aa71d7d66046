/*
 * Runs the live stream activity under Robolectric, opened by a profile link or by its own intent
 * builder. The stream's services are taken from the app's generated component, so the tests can
 * seed them before launch and read them afterwards. The tests cover joining and the co-host
 * request toggle, the interactive tray sheet, the viewers list with its search, and the goal
 * overlay's timed tooltip. Every step that posts work is followed by idling the main looper before
 * its result is read.
 */
package moj.feature.live_stream_presentation.ui

import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import app.livestream8.ButtonEntity
import app.livestream8.LiveSpotTopPlansEntity
import app.livestream8.LiveSpotWidgetEntity
import app.livestream8.LiveViewerEntity
import app.livestream8.TalneVoConfigEntity
import app.talnevo.TALNEVO_TOOLTIP_MS
import java.time.Duration
import live.stream.viewers.LiveStreamViewersEvent
import moj.feature.login.SignInSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.openLiveStreamLink

/** The live stream screen, as the profile's live ring opens it: joins the stream and sends a co-host request. */
@RunWith(RobolectricTestRunner::class)
class LiveStreamActivityTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    private val component = app.componentManager.generatedComponent() as AppComponent

    @Test
    fun profileLinkOpensTheStreamAndTheRequestIsSentThenCancelled() {
        // Signs in a user and keeps the returned value. It later appears as the request's session
        // token and as a line of the viewers list.
        val me = SignInSteps.withNumber()
        // The referrer passed in the bundle must be carried into the started intent's extras.
        app.openLiveStreamLink("https://calvirio.in/live/ls7", Bundle().apply { putString("referrer", "ProfilePicture") })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("ProfilePicture", intent.getStringExtra("referrer"))

        // The controller is kept so that the activity can be destroyed at the end of the test.
        val controller = Robolectric.buildActivity(LiveStreamActivity::class.java, intent).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        // The title shows the link's stream id, ls7, and the status shows the joined text.
        assertEquals("ls7", activity.requireViewById<TextView>(R.id.live_title).text.toString())
        assertEquals(activity.getString(R.string.live_stream_joined), activity.requireViewById<TextView>(R.id.live_status).text.toString())
        // The video tile holds the player's surface, in its layout on the screen.
        val surface = activity.videoTile.exoPlayerViewDelegate.remoteView as android.view.SurfaceView
        // A surface's root view is the window's decor view only once the surface is attached
        // inside the activity's layout.
        assertEquals(activity.window.decorView, surface.rootView)

        val request = activity.requireViewById<Button>(R.id.live_request)
        val service = component.joinRequestServiceProvider.get()
        // The first click sends a request, held as pending for ls7 under the user's token, and the
        // button turns to cancel. The second click clears the pending request and the button turns
        // back.
        request.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(me, service.pending("ls7")?.sessionToken)
        assertEquals(activity.getString(R.string.live_stream_cancel_request), request.text.toString())

        request.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(service.pending("ls7"))
        assertEquals(activity.getString(R.string.live_stream_request), request.text.toString())

        // Leaving the screen leaves the stream's channel.
        val engine = activity.channelHandler.engine!!
        controller.destroy()
        assertEquals(io.agora.rtc2.Constants.CONNECTION_STATE_DISCONNECTED, engine.connectionState)
    }

    @Test
    fun interactiveButtonOpensTheTrayUntilItAsksToClose() {
        // Opens the stream through the activity's own intent builder rather than the profile link.
        val activity = Robolectric.buildActivity(LiveStreamActivity::class.java, LiveStreamActivity.intent(app, "https://calvirio.in/live/ls8")).setup().get()
        activity.requireViewById<Button>(R.id.live_interactive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(LiveStreamActivity.SHEET_TAG)!!
        // Opening the tray also marks the interactive onboarding as done.
        assertTrue(activity.reactHelper.isReactFragmentAttached(sheet))
        assertTrue(activity.interactiveViewModel.isVGOnboardingDone)

        // Closing the screen by this name removes the sheet found under SHEET_TAG.
        activity.reactViewModel.closeRNScreen("rn_mini_profile")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(LiveStreamActivity.SHEET_TAG))
    }

    @Test
    fun viewersButtonListsTheViewersUnderTheLiveSpotCardAndSearches() {
        val me = SignInSteps.withNumber()
        // Live spot is on and fan1 joins as a follower before the activity starts. The first list
        // therefore shows the card, then fan1, then the signed-in user.
        component.liveStreamManagerProvider.get().liveSpotEnabled = true
        component.liveViewersServiceProvider.get().join("ls9", LiveViewerEntity("fan1", "follower"))
        val activity = Robolectric.buildActivity(LiveStreamActivity::class.java, LiveStreamActivity.intent(app, "https://calvirio.in/live/ls9")).setup().get()
        activity.requireViewById<Button>(R.id.live_viewers).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.requireViewById<TextView>(R.id.live_viewers_list)
        assertEquals("Live Spot: Try Now\nfan1\n$me", list.text.toString())

        // New top plans replace the card's text. Searching the user's value in upper case still
        // finds them and leaves fan1 out, so the search ignores case.
        component.liveViewersServiceProvider.get().topPlans.value = LiveSpotTopPlansEntity(LiveSpotWidgetEntity("Top spot", ButtonEntity("Boost", "#000000", "#FFFFFF")))
        activity.viewersViewModel.sendEvent(LiveStreamViewersEvent.Search(me.uppercase()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Top spot: Boost\n$me", list.text.toString())
    }

    @Test
    fun goalOverlayShowsTheCreatorsGoalWithItsTooltipForAWhile() {
        // The goal is seeded before the activity starts. Its last two numbers show as progress
        // 2/5, and its thumb is the gift's image.
        component.liveViewersServiceProvider.get().goal("ls10").value = TalneVoConfigEntity("g1", "rose", "rose.png", 5, 2)
        val activity = Robolectric.buildActivity(LiveStreamActivity::class.java, LiveStreamActivity.intent(app, "https://calvirio.in/live/ls10")).setup().get()
        val state = activity.goalsViewModel.uiState
        assertEquals("2/5", state.value.progressText)
        assertEquals("rose.png", state.value.giftDetails?.giftThumb)
        assertTrue(state.value.tooltipEnabled)
        // Advancing the main looper's clock by the tooltip time turns the tooltip off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TALNEVO_TOOLTIP_MS))
        assertFalse(state.value.tooltipEnabled)
    }
}
