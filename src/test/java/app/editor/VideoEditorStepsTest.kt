/*
 * Checks the video editor's coroutine steps against one VideoMainViewModel. The steps build
 * segments and music from picked clips, reject an unreadable clip, restore a draft and switch the
 * preview type. Media files are tiny text files whose duration and size come from Robolectric's
 * shadow metadata retriever, keyed by data source. Each step runs on the IO dispatcher while the
 * main looper is idled. Results are read from the view model's side-effect channel, clip list,
 * audio tracks and replayed flows.
 */
package app.editor

import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.net.Uri
import android.os.Looper
import app.audio.MusicModel
import app.audio.TrackType
import app.audio.VideoAspectProperties
import app.editor.action.EditorAction2
import app.editor.main.AudioMetadataReader
import app.editor.main.CreateSegmentsCoroutine
import app.editor.main.CreateSegmentsFromDraftsCoroutine
import app.editor.main.DraftsPopulateCoroutine
import app.editor.main.SetPreviewTypeCoroutine
import app.editor.main.StoreScope
import app.editor.main.VideoMainViewModel
import app.editor.main.VideoPreviewUtil
import app.editor.main.VideoSegmentUtils
import app.editor3.FilterAction
import app.textoverlay.TextModel
import app.video.edit.PlayerEvent
import app.video.edit.VideoEditAction
import app.video3.VideoContainer
import app.video3.VideoEditingDetailsModel
import app.video3.VideoPickerConfig
import app.video3.VideoSegment
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The video editor's steps: clips and music into an edit within the length limit, drafts restored, preview types. */
@RunWith(RobolectricTestRunner::class)
class VideoEditorStepsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dispatchers = DispatcherProvider()
    /**
     * The 5_000 given to VideoPreviewUtil matches the 5000 ms total the tests expect: 4000 ms plus
     * 2000 ms of file at speed 2.0, which plays for 1000 ms, in the first test, and a 9000 ms
     * draft clip cut to 5000 in the third.
     */
    private val vm = VideoMainViewModel(app, dispatchers, AudioMetadataReader(), VideoSegmentUtils(app, dispatchers), VideoPreviewUtil(5_000))

    /**
     * Idling the main looper every 5 ms lets work the step posts there run under Robolectric; the
     * loop stops after 10 s without failing, leaving the assertions to catch a step that never
     * ended.
     */
    private fun run(block: suspend () -> Unit) {
        val job = CoroutineScope(Dispatchers.IO).launch { block() }
        val end = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * The file's text is its own name; a duration, width 1080 and height 1920 are registered for
     * its path, and the path string is returned as the clip's URI.
     */
    private fun video(name: String, durationMs: Int): String {
        val uri = Uri.parse(File(app.cacheDir, name).apply { writeText(name) }.path)
        val source = DataSource.toDataSource(app, uri)
        ShadowMediaMetadataRetriever.addMetadata(source, METADATA_KEY_DURATION, durationMs.toString())
        ShadowMediaMetadataRetriever.addMetadata(source, METADATA_KEY_VIDEO_WIDTH, "1080")
        ShadowMediaMetadataRetriever.addMetadata(source, METADATA_KEY_VIDEO_HEIGHT, "1920")
        return uri.toString()
    }

    @Test
    fun clipsAndPickedMusicMakeAnEditWithinTheLimit() {
        val song = Uri.fromFile(File(app.cacheDir, "song.mp3").apply { writeText("audio") })
        // The music is read from its copy in the ffmpeg cache, so the 60 s duration is registered
        // for that path, not for the picked file.
        val copied = Uri.parse(File(imageutils.DiskUtil.getFfmpegCacheDir(app), "audio_song.mp3").absolutePath)
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, copied), METADATA_KEY_DURATION, "60000")
        val sources = listOf(VideoContainer(video("a.mp4", 4000)), VideoContainer(video("b.mp4", 4000), 2.0))
        run { CreateSegmentsCoroutine(sources, vm, VideoPickerConfig(song, 7, "Song", null)).invoke(StoreScope(vm)) }

        assertEquals(EditorAction2.Completed, vm.sideEffects.tryReceive().getOrNull())
        val segments = vm.clipList.map { it as VideoSegment }
        // 4 s plays in full; the second clip, at double speed, keeps the 1 s left (2 s of its file).
        assertEquals(listOf(4000L, 2000L), segments.map { it.trimEndMs })
        // With music picked, each clip's own sound is set to volume 0.
        assertTrue(segments.all { it.volume == 0f })
        // The 1080 by 1920 clips give a 9:16 ratio and a 720 by 1280 size.
        assertEquals(VideoAspectProperties(9 to 16, 720 to 1280), vm.textStyle)
        val music = vm.getAudioTracks().single()
        // The track's file holds the song's text, which shows that the song was copied and the
        // copy is used.
        assertEquals("audio", File(music.mediaUri!!).readText())
        assertEquals(7L, music.albumId)
        // The music plays as long as the trimmed clips, not as long as they were picked.
        assertEquals(5000L, music.duration)
        assertEquals(listOf(music), vm.timelineState.editingDetailsModel?.musicList)
    }

    @Test
    fun aClipThatCantBeReadStartsOver() {
        val uri = Uri.parse(File(app.cacheDir, "bad.mp4").path)
        // The file is never written; the shadow throws for its data source, and the editor goes
        // back to Started instead of Completed.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(app, uri), IllegalArgumentException("unreadable"))
        run { CreateSegmentsCoroutine(listOf(VideoContainer(uri.toString())), vm, VideoPickerConfig()).invoke(StoreScope(vm)) }
        assertEquals(EditorAction2.Started, vm.sideEffects.tryReceive().getOrNull())
    }

    @Test
    fun aDraftRestoresItsClipsMusicTextsVoiceOversAndFrame() {
        val draft = VideoEditingDetailsModel(arrayListOf(VideoSegment("/c.mp4", 1.0, 9000, 1 to 1))).apply {
            musicList = arrayListOf(MusicModel("Song", "/song.mp3"), MusicModel("Other", "/other.mp3"))
            textList = listOf(TextModel("t1", "Hello"))
            voiceOvers = listOf(MusicModel("Voice", "/voice.m4a"))
            stickers = listOf("heart")
            filter = "glow"
            videoAspectProperties = VideoAspectProperties(1 to 1, 1080 to 1080, true)
            areSegmentsSorted = true
        }
        // The old text is there to show that restoring replaces the text list instead of adding to
        // it.
        vm.textModelList.add(TextModel("old", "Old"))
        run {
            // Segments are made before the rest of the draft is filled in, and both run in one
            // block so they keep this order.
            CreateSegmentsFromDraftsCoroutine(draft, vm).invoke(StoreScope(vm))
            DraftsPopulateCoroutine(draft, vm).invoke(StoreScope(vm))
        }
        assertEquals(EditorAction2.Completed, vm.sideEffects.tryReceive().getOrNull())
        // The draft's own segment is trimmed in place, from 9000 to 5000 ms.
        assertEquals(5000L, draft.videoSegments!![0].trimEndMs)
        assertTrue(vm.exported)
        assertEquals(listOf("Hello"), vm.textModelList.map { it.text })
        // Only the first music item is kept, followed by the voice over, which is tagged
        // VOICE_OVER; "Other" is dropped.
        assertEquals(listOf("Song", "Voice"), vm.getAudioTracks().map { it.title })
        assertEquals(TrackType.VOICE_OVER, vm.getAudioTracks()[1].trackType)
        assertEquals(listOf("heart"), vm.stickers)
        // Filter and canvas changes are read back from the replay caches of the preview util's
        // flows.
        assertEquals(FilterAction.FilterSelected("glow"), vm.videoPreviewUtil.filterFlow.replayCache.single())
        assertTrue(VideoEditAction.UpdateCanvas(draft.videoAspectProperties!!) in vm.videoPreviewUtil.uiEvents.replayCache)

        run { SetPreviewTypeCoroutine(vm, PlayerEvent.VoiceoverCompleted).invoke() }
        // After a finished voice over, the clip list shows the audio tracks.
        assertEquals(vm.getAudioTracks(), vm.clipList)
    }
}
