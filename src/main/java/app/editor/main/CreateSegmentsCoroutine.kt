/*
 * Turns picked videos into the editor timeline. Each source becomes a segment on the IO
 * dispatcher, and the segments go into a new VideoEditingDetailsModel set on the timeline state.
 * Optional picked music is added as a clip and mutes the segments. The canvas aspect is then
 * chosen unless the user changed it, segments are trimmed to the idle timeout, Completed is
 * posted, and the preview and clip list are set up. Any exception posts Started instead.
 */
package app.editor.main

import android.net.Uri
import app.audio.VideoAspectProperties
import app.editor.action.EditorAction2
import app.editor.segments.CreateSegmentCoroutine
import app.utils.totalDuration
import app.video3.VideoContainer
import app.video3.VideoEditingDetailsModel
import app.video3.VideoPickerConfig
import kotlinx.coroutines.withContext

internal class CreateSegmentsCoroutine(
    private val sources: List<VideoContainer>,
    private val viewModel: VideoMainViewModel,
    private val request: VideoPickerConfig
) {

    suspend operator fun invoke(handler: StoreScope) {
        try {
            // Segments are built one after another in source order, because each suspending
            // withContext finishes before map moves to the next source.
            val segments = sources.map { source ->
                val utils = viewModel.videoSegmentUtils
                val uri = Uri.parse(source.videoPath)
                withContext(utils.dispatchers.io) {
                    CreateSegmentCoroutine(uri, source.videoSpeed, utils).invoke()
                }
            }

            val data = VideoEditingDetailsModel(ArrayList(segments))
            viewModel.timelineState.editingDetailsModel = data
            data.maxTimeForVideo = viewModel.videoPreviewUtil.idleTimeoutMs

            // The requested audio length is the total of all segments, within the idle timeout the
            // segments are trimmed to below, so music never runs past the video.
            val audioClip = withContext(viewModel.dispatchers.io) {
                CreateAudioModelCoroutine(
                    minOf(segments.totalDuration(), viewModel.videoPreviewUtil.idleTimeoutMs),
                    request.audioUri,
                    request.albumId,
                    request.audioTitle,
                    request.artist,
                    viewModel
                ).invoke(this)
            }

            if(null != audioClip) {
                data.musicList = arrayListOf(audioClip)
                viewModel.addClip(audioClip)
                // The picked music replaces the original sound of the clips.
                segments.forEach { segment ->
                    segment.volume = 0.0f
                }
            }

            if (!viewModel.textStyle.isUserChanged) {
                // One clip keeps its own aspect ratio, used for both aspect and resolution.
                // Several clips fall back to 9:16 at 720x1280. With no segments, the current style
                // is left unchanged.
                if (segments.size == 1) {
                    val segment = segments[0]
                    viewModel.textStyle = VideoAspectProperties(
                        aspectRatio = segment.aspectRatio,
                        resolution = segment.aspectRatio
                    )
                } else if (segments.size > 1) {
                    viewModel.textStyle = VideoAspectProperties(
                        aspectRatio = Pair(9, 16),
                        resolution = Pair(720, 1280)
                    )
                }
            }
            viewModel.launchAudioPlayerListener(viewModel.textStyle, true)

            data.videoAspectProperties = viewModel.textStyle


            // The trim runs on the same segment objects that were handed to the timeline model, so
            // the model sees the shortened lengths.
            viewModel.videoSegmentUtils.limitSegmentsToDuration(
                idleTimeoutMs = viewModel.videoPreviewUtil.idleTimeoutMs,
                segments
            )

            // Completed is posted before the preview is prepared. If preparePreview or setClipList
            // then throws, the catch posts Started after it.
            CoroutineLauncher.postSideEffect(handler, EditorAction2.Completed)
            viewModel.preparePreview(segments, true)

            viewModel.setClipList(segments)


        } catch (e: Exception) {
            CoroutineLauncher.postSideEffect(handler, EditorAction2.Started)
        }
    }
}
