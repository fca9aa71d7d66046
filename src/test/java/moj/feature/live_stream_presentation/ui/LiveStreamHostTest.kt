/*
 * Robolectric tests of LiveStreamActivity as host, set by the EXTRA_HOST flag, which hides the
 * viewer's request button and shows the host's comments, gift box and battle controls. host builds
 * the screen for a stream id with that flag on; the first test instead reaches the screen through
 * the home feed and the user's own profile picture. The fake live, viewer and battle services come
 * from the app component and are seeded or fed events while the screen runs. The main looper is
 * idled after each step so that flows and reducers reach the views.
 */
package moj.feature.live_stream_presentation.ui

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.livestream8.CommentEntity
import app.livestream8.CommentStatus
import app.livestream8.LiveStreamToggle
import app.livestream8.PreGoLiveDataEntity
import component.AppComponent
import download.cache.CachedResource
import entity.PreGoLiveConfigEntity2
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.home.HomeActivity
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj
import `in`.calvirio.sharechat.home.videohomefeed.VideoHomeContainerFragment
import `in`.calvirio.sharechat.home.videohomefeed.videocontainer.VideoProfileContainerFragment
import live.state.LiveState
import moj.feature.login.SignInSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import welvenia.BattleStatus

/** One's own stream, opened from one's own profile: the live screen runs as its host. */
@RunWith(RobolectricTestRunner::class)
class LiveStreamHostTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    private val component = app.componentManager.generatedComponent() as AppComponent

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun host(streamId: String): LiveStreamActivity {
        // The host flag is added to the plain live link intent, then the screen is built and idled
        // once.
        val intent = LiveStreamActivity.intent(app, "https://calvirio.in/live/$streamId").putExtra(LiveStreamActivity.EXTRA_HOST, true)
        return Robolectric.buildActivity(LiveStreamActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun ownProfilesFramedPictureOpensTheirLiveStreamAsItsHostWithThePreGoLiveConfigsAndToggles() {
        // The splash flag and the pre-go-live config are set before the screen is built; the
        // config's go-live id 3 and its chat topic come back in the host state below.
        component.liveStreamManagerProvider.get().apply {
            creatorSplashEnabled = true
            preGoLiveConfig = PreGoLiveConfigEntity2(3L, PreGoLiveDataEntity(livestreamConfigs = PreGoLiveDataEntity.LivestreamConfigs(true, "topic-u3")))
        }
        val home = Robolectric.buildActivity(HomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The home is settled five times so its feed pages are attached before page 1's profile
        // container is read.
        repeat(5) { idle(); Thread.sleep(20) }
        val container = (home.supportFragmentManager.findFragmentById(R.id.home_container) as VideoHomeContainerFragment).getFragmentAt(1) as VideoProfileContainerFragment
        // Meera (the user backend holds her live stream and frame) signs in and opens her own post's author page.
        SignInSteps.throughTheNudge(container.videoFragment()!!, "9000000003")
        // Selecting position 2 before openProfile decides which post's author the profile icon
        // opens.
        container.videoFragment()!!.setSelectedPosition(2)
        container.openProfile("profileIcon")
        repeat(5) { idle(); Thread.sleep(20) }
        val profile = container.profileFragment()!!.profileFragment as ProfileFragmentMoj
        // On the user's own profile, the framed picture starts the live screen as host, carried in
        // the intent as EXTRA_HOST.
        profile.binding2!!.imvProfilePic.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertTrue(intent.getBooleanExtra(LiveStreamActivity.EXTRA_HOST, false))

        val activity = Robolectric.buildActivity(LiveStreamActivity::class.java, intent).setup().get()
        idle()
        // As host, there is no co-host request button.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.live_request).visibility)
        val live = activity.hostState.stateFlow.value.liveState as LiveState.Live
        // The live state joins the host's user id with the topic from the pre-go-live config and
        // the stream id the backend holds for this user.
        assertEquals(listOf("u3", "topic-u3", "meera1"), listOf(live.selfUserId, live.chatTopic, live.liveStreamId))
        assertEquals(3L, activity.hostState.stateFlow.value.preGoLiveScheduledConfigs.goLiveId)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.live_comments).visibility)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.live_gift_box).visibility)
    }

    @Test
    fun settingTogglesRunTheirReducersAndJobs() {
        val activity = host("own2")
        val comments = activity.requireViewById<Button>(R.id.live_comments)
        comments.performClick()
        idle()
        // The first click turns comments to DISABLED, and the toast repeats the button's new
        // label.
        assertEquals(LiveStreamToggle.DISABLED, activity.commentsSetting.value)
        assertEquals(comments.text.toString(), ShadowToast.getTextOfLatestToast())

        activity.requireViewById<Button>(R.id.live_gift_box).performClick()
        idle()
        // The gift box click starts the gift queue job, and a second click stops it.
        assertTrue(activity.settingsViewModel.isGiftQueueRunning)
        activity.requireViewById<Button>(R.id.live_gift_box).performClick()
        idle()
        assertFalse(activity.settingsViewModel.isGiftQueueRunning)
    }

    @Test
    fun giftsArrivingWhileTheGiftBoxIsOnShowOnceTheirAssetsAreDownloaded() {
        val activity = host("own3")
        val service = component.liveViewersServiceProvider.get()
        // Each gift is a received comment carrying gift info with an asset link to download.
        fun gift(id: String) = CommentEntity(id, 100, CommentEntity.GiftInfo("rose", 1, "https://example.invalid/a", null), CommentStatus.RECEIVED)
        service.publish("own3", gift("c0"))
        idle()
        activity.giftQueue.liveStreamCache.onDownloadFinished("c0", CachedResource("/cache/rose.anim", null))
        idle()
        // A gift that arrives while the gift box is off is not shown, even after its asset
        // finishes downloading.
        assertTrue(activity.giftQueue.giftProcessor.shownGiftIds.isEmpty())

        // Once the box is on, a new gift shows only after its download finishes, and the status
        // line then names the gift.
        activity.requireViewById<Button>(R.id.live_gift_box).performClick()
        idle()
        service.publish("own3", gift("c1"))
        idle()
        activity.giftQueue.liveStreamCache.onDownloadFinished("c1", CachedResource("/cache/rose.anim", null))
        idle()
        assertEquals(setOf("c1"), activity.giftQueue.giftProcessor.shownGiftIds)
        assertEquals(activity.getString(R.string.live_stream_gift, "rose"), activity.requireViewById<TextView>(R.id.live_status).text.toString())
    }

    @Test
    fun aBattleInviteToTheStreamIsAcceptedByItsHost() {
        val activity = host("own4")
        val battle = activity.requireViewById<Button>(R.id.live_battle)
        assertEquals(View.GONE, battle.visibility)
        val service = component.battleServiceProvider.get()
        // An invite from h2 to this stream makes the hidden battle button appear, with an accept
        // label naming the sender.
        service.sendInvite("h2", "me", "own4", 300)
        idle()
        assertEquals(activity.getString(R.string.live_stream_accept_battle, "h2"), battle.text.toString())

        // Accepting moves the battle to ongoing with h2, marks the stored invite ACCEPTED and
        // hides the button again.
        battle.performClick()
        idle()
        assertEquals(BattleStatus.Ongoing("h2"), activity.battleViewModel.container.stateFlow.value.battleStatus)
        assertEquals("ACCEPTED", service.invites.getValue("own4").single().status)
        assertEquals(View.GONE, battle.visibility)
    }
}
