/*
 * Feeds player events straight into PlayerEventListener2 and reads the results off the
 * ExoPlayerManagerImpl it forwards to. The manager's scope uses the unconfined dispatcher, so work
 * it launches starts at once inside the listener call. The delayed retry is released by advancing
 * Robolectric's main looper. Watch time is tracked per resolution through abrSession and
 * abrDurations.
 */
package app.livestream.player

import android.os.Looper
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import live.state.ContentState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.net.UnknownHostException
import java.time.Duration

/** The live player's listener: content state, error kinds, retries and watch time per resolution. */
@RunWith(RobolectricTestRunner::class)
class PlayerEventListenerTest {
    private val manager = ExoPlayerManagerImpl(CoroutineScope(Dispatchers.Unconfined), DispatcherProvider())
    private val listener = PlayerEventListener2(manager)

    private fun sourceError(cause: Throwable) = xj.n_2(0, IOException(cause), null)

    @Test
    fun readyThenEndedShowsAndClearsContent() {
        listener.onPlaybackStateChanged(4)
        // An end state before any ready one leaves the content state unset; only after 3 does 4
        // give EmptyState.
        assertEquals(null, manager.eventChannel.state.value)
        listener.onPlaybackStateChanged(3)
        assertEquals(ContentState.LoadedState, manager.eventChannel.state.value)
        listener.onPlaybackStateChanged(4)
        assertEquals(ContentState.EmptyState, manager.eventChannel.state.value)
        assertFalse(manager.ready)

        val errors = mutableListOf<String>()
        manager.playbackCallback = PlaybackCallback { errors += it }
        // The metadata text is handed to the playback callback.
        listener.onMetadata(uk.a_2(Any(), zk.l_2("stream ended by host")))
        assertEquals(listOf("stream ended by host"), errors)
    }

    @Test
    fun sourceErrorsSetTheStateAndCountRetries() {
        listener.onPlayerError(sourceError(UnknownHostException("no network")))
        assertEquals(1, manager.playbackState.value)
        // An unknown-host source error sets playback state 1 and counts one retry.
        assertEquals(1, manager.retryCount)

        // A stalled playlist is retried 20 s later; the error after the retry counts as a pending retry.
        listener.onPlayerError(sourceError(ml.i_2.c_2()))
        assertFalse(manager.retrying)
        // Twenty seconds of main-looper time release the scheduled retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertTrue(manager.retrying)
        listener.onPlayerError(xj.n_2(1, IllegalArgumentException("decoder"), "video"))
        assertEquals(2, manager.playbackState.value)
        assertEquals(1, manager.pendingRetries)
        // The error during the retry sets playback state 2, is counted as pending and raises
        // retryCount to 2.
        assertEquals(2, manager.retryCount)
    }

    @Test
    fun watchTimeIsKeptPerResolution() = runBlocking {
        videoSizeChangedJob(manager, gm.u_2(1280, 720))
        manager.abrSession = VideoResDurationAnalytics(null, "1280x720", System.currentTimeMillis() - 4000)
        videoSizeChangedJob(manager, gm.u_2(640, 360))
        // Leaving 1280x720 adds the session's elapsed time, at least the 4000 ms it was backdated
        // by, to that resolution's total, and the session moves to 640x360.
        assertTrue(manager.abrDurations.getValue("1280x720") >= 4000)
        assertEquals("640x360", manager.abrSession.getCurrentTrackResolution())
        updateTrackStats(manager, yj.k0_2())
        assertTrue(manager.getTrackLabel(yj.k0_2(), PlayerKind.EXO_PLAYER_MANAGER_IMPL).startsWith("1280x720:"))
    }
}
