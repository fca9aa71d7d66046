/*
 * Feeds a preview's duration, timer and playback state flows, then checks the duration-bar side
 * effects that the view model emits after a Ready action. Side effects are collected on an
 * unconfined coroutine into a synchronized list. The test pumps the main looper until every
 * expected state has arrived or ten seconds pass.
 */
package app.videoeditor

import android.os.Looper
import app.audio.Option
import app.videoeditor.duration.PreviewUtil
import app.videoeditor.duration.VideoDurationViewModel
import durationmodel.DurationState
import durationmodel.Playing
import durationmodel.VideoDurationAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Collections

/** The editor's duration bar follows the preview's clock: position, total past the limit, playing. */
@RunWith(RobolectricTestRunner::class)
class VideoDurationTest {
    @Test
    fun theBarShowsPositionTotalAndPlayback() {
        val preview = PreviewUtil(idleTimeoutMs = 60_000)
        val viewModel = VideoDurationViewModel(preview)
        val seen = Collections.synchronizedList(mutableListOf<DurationState>())
        // Collecting starts before the state writes so that no side effect is missed; the list is
        // synchronized because an unconfined coroutine resumes on whichever thread emits.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.store.sideEffects().collect { seen += it } }

        preview.durationState.value = 75_000
        preview.uiState.value = PreviewUtil.Timer(83_500)
        preview.playbackState.value = Option.Second
        viewModel.onAction(VideoDurationAction.Ready)

        // A total of 75 000 ms shows as "01:00" plus "+ 00:15", which is 60 s with 15 s over. The
        // 83 500 ms timer shows as "01:23", with the half second dropped.
        val wanted = listOf(DurationState.TotalDuration("01:00", "+ 00:15"), DurationState.CurrentDuration("01:23"), Playing)
        val end = System.currentTimeMillis() + 10_000
        while (!seen.containsAll(wanted) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // containsAll ignores order and extra states, and the list's text is the failure message.
        assertTrue(seen.toString(), seen.containsAll(wanted))
        assertTrue(preview.ready.value)
    }
}
