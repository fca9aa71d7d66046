/*
 * Robolectric tests for the playback helpers: MpdLoadCallback preparing or failing a source,
 * PlayerEventLogger forwarding player analytics, VideoPlayerUtil pausing on app visibility,
 * VideoUrlSelectionUtil choosing the data-saver URL, and PendingCallbackHolder. Two fakes, a view
 * and a listener, append text to one shared events list so that each test can assert both the
 * order and the content of the calls. Errors reach a view only after it is registered under the
 * post id that the callback carries. The visibility and network tests start collectors on the
 * unconfined dispatcher, so each change is handled inside the call that makes it, and they cancel
 * those jobs at the end.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;
import app.event2.VideoPlayerFormat;
import app.util2.NetworkState;
import experimentation.ExperimentationManager;
import in.calvirio.sharechat.FullApplication;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Playback support: loading a post's source, the player's events, app visibility and URL choice. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackSupportTest {

    /**
     * Shared by both fakes and filled in call order; JUnit builds a new test instance per test, so
     * every test starts with this list empty.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Records only pauses and shown error messages; every other view call is ignored.
     */
    private class RecordingView implements VideoPlayerView {
        public void setVolume(float volume) { }
        public void clearSurface() { }
        public void setLooping(boolean looping) { }
        public void pausePlayback() { events.add("pause"); }
        public void setMuted(boolean mute) { }
        public void seekTo(long j) { }
        public void setPlayWhenReady(boolean playWhenReady) { }
        public void releasePlayer() { }
        public void prepareSource(String mediaUrl, long seekPosition, long startTime, xj.i0_2 format) { }
        public void setBufferDuration(long duration) { }
        public void showError(String error, VideoPlayerFormat format) { events.add(error); }
    }

    /**
     * Records started, position and ended calls as text with their arguments, so a single list
     * equality checks the values and the order.
     */
    private class RecordingListener implements PlaybackListener {
        public void onPlayerError(int playerIndex, String exception) { }
        public void onPlaybackStarted(int index, String id, long bitrate, long position, xj.i0_2 format) { events.add("started " + index + " " + id + " " + bitrate + " " + position); }
        public void onBuffering(int playerIndex) { }
        public void onLoadingChanged(int playerIndex, boolean isLoading) { }
        public void onPositionChanged(int index, long value) { events.add("bitrate " + index + " " + value); }
        public void onPlaybackEnded(int index) { events.add("first frame " + index); }
        public void onPlayerReleased(int playerIndex) { }
        public void onPlayWhenReadyChanged(int playerIndex, boolean playWhenReady) { }
    }

    @Test
    public void loadedSourceIsClippedAndPrepared() {
        VideoPlayerUtil util = new VideoPlayerUtil();
        xj.h1_2 player = new xj.h1_2();
        // The clip bounds are in seconds here: 2 and 5 become 2,000,000 and 5,000,000 microseconds
        // on the prepared source.
        new MpdLoadCallback(2L, 5L, player, util, DurationUnit.SECONDS, "p1").onMediaSource(new el.u_2("a.mpd"));
        assertTrue(player.prepared);
        assertEquals(2_000_000L, player.mediaSource.clipStartUs);
        assertEquals(5_000_000L, player.mediaSource.clipEndUs);
        // A null end leaves the clip open to END_OF_SOURCE.
        new MpdLoadCallback(null, null, player, util, DurationUnit.MILLISECONDS, "p1").onMediaSource(new el.u_2("b.mpd"));
        assertEquals(el.u_2.END_OF_SOURCE, player.mediaSource.clipEndUs);
        // In milliseconds, 1,500 becomes 1,500,000 microseconds, and the missing end still maps to
        // END_OF_SOURCE.
        new MpdLoadCallback(1500L, null, player, util, DurationUnit.MILLISECONDS, "p1").onMediaSource(new el.u_2("c.mpd"));
        assertEquals(1_500_000L, player.mediaSource.clipStartUs);
        assertEquals(el.u_2.END_OF_SOURCE, player.mediaSource.clipEndUs);
    }

    @Test
    public void loadErrorsReachOnlyARegisteredView() {
        VideoPlayerUtil util = new VideoPlayerUtil();
        // No view is registered for "p1" yet, so the error is dropped without a trace.
        new MpdLoadCallback(null, null, new xj.h1_2(), util, DurationUnit.SECONDS, "p1").onError(new RuntimeException("boom"));
        assertTrue(events.isEmpty());
        util.register("p1", new RecordingView());
        new MpdLoadCallback(null, null, new xj.h1_2(), util, DurationUnit.SECONDS, "p1").onError(new RuntimeException("boom"));
        // The message is "MPD Error: " followed by the throwable's message, which reads "null" for
        // a null throwable.
        new MpdLoadCallback(null, null, new xj.h1_2(), util, DurationUnit.SECONDS, "p1").onError(null);
        assertEquals(List.of("MPD Error: boom", "MPD Error: null"), events);
    }

    @Test
    public void loggerForwardsBitrateFirstFrameAndVideoFormat() {
        xj.h1_2 player = new xj.h1_2();
        // The logger is built around index 3, and that index appears in every event it forwards.
        player.addAnalyticsListener(new PlayerEventLogger(new RecordingListener(), 3));
        yj.g0_2 logger = player.analyticsListeners.get(0);
        // The 1200 given here comes back as the position in the started event.
        yj.g0_2.a_2 time = new yj.g0_2.a_2(1200);
        // Of the three numbers, only the last, 900,000, reaches onPositionChanged.
        logger.onBandwidthEstimate(time, 10, 2048, 900_000);
        logger.onRenderedFirstFrame(time, new Object(), 5);
        // A type 2 format with a null first value is reported as started with id -1 and a bitrate
        // of 640,000.
        logger.onDecoderInputFormatChanged(time, 2, new xj.i0_2(null, 640_000));
        // Audio (type 1) formats are only logged.
        logger.onDecoderInputFormatChanged(time, 1, new xj.i0_2("aac", 128_000));
        assertEquals(List.of("bitrate 3 900000", "first frame 3", "started 3 -1 640000 1200"), events);
    }

    @Test
    public void leavingTheForegroundPausesUnlessThePlayingPostIsKept() throws Exception {
        // The cast holds only because the test application is FullApplication.
        FullApplication app = (FullApplication) RuntimeEnvironment.getApplication();
        VideoPlayerUtil util = new VideoPlayerUtil();
        util.register("p1", new RecordingView());
        util.playingPostId = "p1";
        // Visibility is set to true first so that hiding the UI is a real change for the
        // collector.
        app.appLaunchUtil.getAppVisible().setValue(true);
        // On the unconfined dispatcher the collector reacts inside onTrimMemory, so the pause is
        // recorded before the next line runs.
        Job job = util.changePlayerStateWithAppVisibilityChange(app.appLaunchUtil.getAppVisible(), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        // TRIM_MEMORY_UI_HIDDEN marks the app as not visible, which pauses the playing post "p1".
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertEquals(List.of("pause"), events);
        // Once the playing post is in keptPostIds, hiding the app again adds no second pause.
        util.keptPostIds.add("p1");
        app.appLaunchUtil.getAppVisible().setValue(true);
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertEquals(1, events.size());
        // Cancels the visibility collector so it does not run past this test.
        job.cancel(null);
    }

    @Test
    public void dataSaverUrlOnlyOnItsNetworkTypes() throws Exception {
        ExperimentationManager experiments = new ExperimentationManager();
        VideoUrlSelectionUtil selection = new VideoUrlSelectionUtil(experiments);
        // Subscribes to network types on the unconfined dispatcher, so each value set on the
        // refresh flow is copied into networkType at once.
        Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> new VideoUrlNetworkSubscriber(selection).subscribeToNetworkType(c));
        NetworkState.INSTANCE.getRefreshFlow().setValue("cellular");
        assertEquals("cellular", selection.networkType);
        // Turns the data saver on for cellular networks only.
        experiments.setVariant(VideoUrlSelectionUtil.DATA_SAVER_EXPERIMENT, "{\"enabled\":true,\"networkTypes\":[\"cellular\"]}");
        // The settings are read only when handleDataSaverExp runs, so it must follow setVariant.
        VideoUrlSelectionUtil.handleDataSaverExp(selection, null);
        assertEquals("low.mp4", selection.selectVideoUrl("hd.mp4", "low.mp4"));
        // A missing low URL falls back to the high-quality one even when the data saver applies.
        assertEquals("hd.mp4", selection.selectVideoUrl("hd.mp4", null));
        NetworkState.INSTANCE.getRefreshFlow().setValue("wifi");
        // On wifi, which is not in networkTypes, the high-quality URL is chosen.
        assertEquals("hd.mp4", selection.selectVideoUrl("hd.mp4", "low.mp4"));
        // Unreadable settings turn the data saver off.
        NetworkState.INSTANCE.getRefreshFlow().setValue("cellular");
        experiments.setVariant(VideoUrlSelectionUtil.DATA_SAVER_EXPERIMENT, "{enabled:");
        VideoUrlSelectionUtil.handleDataSaverExp(selection, null);
        assertEquals("hd.mp4", selection.selectVideoUrl("hd.mp4", "low.mp4"));
        // The failed read leaves dataSaverConfig null.
        assertFalse(selection.dataSaverConfig != null);
        job.cancel(null);
    }

    @Test
    public void pendingRefreshRunsOnce() {
        PendingCallbackHolder.pendingListener = () -> events.add("refresh");
        PendingCallbackHolder.pending = true;
        // The first call runs the listener and the second does nothing, so running it also clears
        // the pending flag.
        PendingCallbackHolder.runPendingListener();
        PendingCallbackHolder.runPendingListener();
        assertEquals(List.of("refresh"), events);
    }
}
