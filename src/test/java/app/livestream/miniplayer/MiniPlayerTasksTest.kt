/*
 * Runs the mini player's one-shot tasks against Compose state holders and checks what each one
 * writes. The timed tasks are launched side by side on runBlocking's single thread and advance
 * only while the test itself is suspended in delay, so the two delays fix the moments at which
 * their results are read. The other tests run ShowPlayerViewTask, BufferingStateUpdater and
 * SeekForwardGestureCollector against a YouTubeOverlayViewModel2, whose state is where they write.
 */
package app.livestream.miniplayer

import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import app.livestream.ui6.ImmersiveIconsCoroutine
import app.livestream.youtubeoverlay.YouTubeOverlayState
import app.livestream.youtubeoverlay.YouTubeOverlayViewModel2
import app.livestream.youtubeoverlay.YouTubePlayerCallback
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.coroutines.ChannelSelectResult
import app.livestream.player.MiniPlayerAnchorState
import app.livestream.player.MiniPlayerLayoutState
import app.livestream.player.YoutubePlayer
import app.livestream8.QueueMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlin.jvm.internal.Ref
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mini player's timed effects: controls hide after 3 s unless immersive, the sync flag follows the first frame. */
@OptIn(ExperimentalMaterialApi::class)
@RunWith(RobolectricTestRunner::class)
class MiniPlayerTasksTest {
    @Test
    fun timedEffectsApplyTheirRules() = runBlocking {
        val normalControls = mutableStateOf(false)
        val immersiveControls = mutableStateOf(false)
        val syncRequired = mutableStateOf(true)
        val firstFrame = mutableStateOf(false)
        val sheet = DismissState(DismissValue.DismissedToEnd)
        val focus = FocusRequester()

        launch { AutoHideControlsTask(normalControls, mutableStateOf("NORMAL")).execute() }
        launch { AutoHideControlsTask(immersiveControls, mutableStateOf("IMMERSIVE")).execute() }
        launch { SyncFlagUpdater(syncRequired, firstFrame).execute() }
        launch { DismissPlayerViewTask(sheet).execute() }
        launch { ImmersiveIconsCoroutine { focus }() }
        // At 100 ms the normal controls are up, and the sheet has already moved from
        // DismissedToEnd to Default.
        kotlinx.coroutines.delay(100)
        assertTrue(normalControls.value)
        assertEquals(DismissValue.Default, sheet.currentValue)
        // 3 300 ms in total: the normal controls have hidden, the immersive ones stay shown,
        // syncRequired has taken firstFrame's false, the sheet ends DismissedToStart and the focus
        // requester has been asked once.
        kotlinx.coroutines.delay(3_200)

        assertFalse(normalControls.value)
        assertTrue(immersiveControls.value)
        assertFalse(syncRequired.value)
        assertEquals(DismissValue.DismissedToStart, sheet.currentValue)
        assertEquals(1, focus.requests)
    }

    @Test
    fun overlayIsHiddenWithThePlayersSnapshotAndBufferingIsReported() = runBlocking {
        val overlay = YouTubeOverlayViewModel2().apply { playerCallback = YouTubePlayerCallback(50L) }
        val sheet = DismissState(DismissValue.DismissedToEnd)
        overlay.showOrHidePlayer(true, "old", 1f, 0, "")

        // The overlay is hidden and refilled from the player's snapshot: speed 1.5, the int
        // position 42 as a float, PLAYING, and no title because the title state is null; the sheet
        // goes back to Default.
        ShowPlayerViewTask({ overlay }, sheet, mutableStateOf<String?>(null), mutableStateOf(1.5f), mutableStateOf(42), mutableStateOf("PLAYING")).execute()
        assertEquals(YouTubeOverlayState(isVisible = false, title = "", speed = 1.5f, position = 42f, playerState = "PLAYING"), overlay.state.value)
        assertEquals(DismissValue.Default, sheet.currentValue)

        // Buffering overrides the paused status and stores the buffer of 30.
        BufferingStateUpdater({ overlay }, mutableStateOf(30), mutableStateOf<String?>("PAUSED"), mutableStateOf(7f), mutableStateOf("LIVE")).execute()
        assertEquals("BUFFERING", overlay.state.value.playerStatus)
        assertEquals(30, overlay.state.value.buffer)
    }

    @Test
    fun tapsSeekTenForwardOnlyWhileTheQueuePlaysLive() = runBlocking {
        val seeks = mutableListOf<Float>()
        val player = object : YoutubePlayer { override fun seekTo(time: Float) { seeks += time } }
        val overlay = YouTubeOverlayViewModel2()
        val mode = mutableStateOf<QueueMode>(QueueMode.QueueModeLive)
        val position = mutableStateOf(32f)
        val dragging = mutableStateOf(false)
        val seekJob = Ref.ObjectRef<Job?>()
        // Sends the taps on a channel that is closed at once, so the collector stops after the
        // last tap instead of waiting for more.
        suspend fun tap(times: Int) {
            val taps = Channel<ChannelSelectResult>(Channel.UNLIMITED)
            repeat(times) { taps.send(ChannelSelectResult(Offset(1f, 1f))) }
            taps.close()
            val scope = object : PointerInputScope { override val pointerEvents = taps }
            SeekForwardGestureCollector(
                scope, mode, position, mutableStateOf(player), seekJob, this, dragging, mutableStateOf("PLAYING"), { overlay },
                mutableStateOf("title"), mutableStateOf(5), mutableStateOf("LIVE"),
                mutableStateOf(MiniPlayerLayoutState.EXPANDED), mutableStateOf(MiniPlayerAnchorState.END),
            ).execute()
        }
        tap(2)
        // Each tap seeks ten seconds past the current position: 32 gives 42, then 42 gives 52, and
        // dragging, position and the overlay position follow.
        assertEquals(listOf(42f, 52f), seeks)
        assertTrue(dragging.value)
        assertEquals(52f, overlay.state.value.position)
        mode.value = QueueMode.QueueModeOff
        // With the queue mode off, a tap seeks no further, so position stays at 52.
        tap(1)
        seekJob.element?.cancel()
        assertEquals(52f, position.value)
    }
}
