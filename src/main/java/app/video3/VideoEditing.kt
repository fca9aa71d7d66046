package app.video3

import android.net.Uri
import app.audio.MusicModel
import app.audio.VideoAspectProperties
import app.textoverlay.TextModel

/** A picked or recorded video and the speed it plays at. */
data class VideoContainer(val videoPath: String, val videoSpeed: Double = 1.0)

/** A clip of the edit: its file, speed, length (ms, as recorded), frame ratio, volume (0..1) and where it is cut (ms). */
data class VideoSegment(
    val uri: Uri,
    val speed: Double,
    val durationMs: Long,
    val aspectRatio: Pair<Int, Int>,
    var volume: Float = 1f,
    var trimEndMs: Long = durationMs,
)

/** What the editor opens with: the music picked with the videos. */
data class VideoPickerConfig(
    val audioUri: Uri? = null,
    val albumId: Long? = null,
    val audioTitle: String? = null,
    val artist: String? = null,
)

/** An edit, as drafts keep it: its clips, music and voice-overs, texts, stickers, filter and frame. */
class VideoEditingDetailsModel(val videoSegments: ArrayList<VideoSegment>?) {
    var maxTimeForVideo: Long = 0
    var musicList: ArrayList<MusicModel>? = null
    var voiceOvers: List<MusicModel>? = null
    var textList: List<TextModel>? = null
    var stickers: List<String>? = null
    var filter: String? = null
    var videoAspectProperties: VideoAspectProperties? = null
    var areSegmentsSorted: Boolean = false
}
