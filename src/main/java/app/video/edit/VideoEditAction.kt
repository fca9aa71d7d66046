/*
 * Defines player events and the commands sent to the editor's preview: switch the preview type,
 * set canvas properties, load clips with an autoplay choice, or replace the texts.
 */
package app.video.edit

import app.audio.VideoAspectProperties
import app.textoverlay.TextModel
import app.video3.VideoSegment

/** What the preview plays after: the music picked, a voice-over recorded or made ready. */
enum class PlayerEvent { MusicCompleted, VoiceoverCompleted, VoiceoverPrepared }

/** What the editor's preview is told to show. */
sealed class VideoEditAction {
    data class UpdateMainPreviewType(val previewType: PlayerEvent) : VideoEditAction()
    data class UpdateCanvas(val properties: VideoAspectProperties) : VideoEditAction()
    /**
     * autoPlay decides whether playback starts once the clips load.
     */
    data class PreparePreview(val segments: List<VideoSegment>, val autoPlay: Boolean) : VideoEditAction()
    data class UpdateTexts(val texts: List<TextModel>) : VideoEditAction()
}
