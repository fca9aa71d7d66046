/*
 * The data model of a video edit: picked videos with their speeds, clips with trim and volume, the
 * editor's opening configuration, and a draft's saved JSON with its length and id.
 * VideoEditingDetailsModel gathers clips, music, voice-overs, texts, stickers, filter and frame
 * into one mutable object.
 */
package app.video3

import android.net.Uri
import app.audio.MusicModel
import app.audio.VideoAspectProperties
import app.textoverlay.TextModel

/** A picked or recorded video and the speed it plays at. */
data class VideoContainer(val videoPath: String, val speed: Double = 1.0) {
    val videoSpeed: Double get() = speed
}

/** A clip of the edit: its file, speed, length (ms, as recorded), frame ratio, volume (0..1) and where it is cut (ms). */
data class VideoSegment(
    var url: String,
    val speed: Double,
    val durationMs: Long,
    val aspectRatio: Pair<Int, Int>,
    var volume: Float = 1f,
    var trimEndMs: Long = durationMs,
) {
    /**
     * Parsed afresh from url on each read, so changing url changes it. trimEndMs starts equal to
     * durationMs.
     */
    val uri: Uri get() = Uri.parse(url)
}

/** What the editor opens with: the music picked with the videos. */
data class VideoPickerConfig(
    val audioUri: Uri? = null,
    val albumId: Long? = null,
    val audioTitle: String? = null,
    val artist: String? = null,
    /** The clips to edit, the screen they came from, and the draft's edit when one is reopened. */
    val videoContainers: List<VideoContainer> = emptyList(),
    val overlay: String? = null,
    val videoDraftParams: VideoDraftParams? = null,
    val shouldConvertImageToVideo: Boolean = false,
)

/** An edit as a draft keeps it: the edit's JSON ([VideoEditingDetailsModel]), its length (ms) and its draft. */
data class VideoDraftParams(
    val draftedString: String?,
    val videoDurationInMs: Long? = null,
    var draftId: Long = -1L,
) {
    /**
     * Returns a copy with only the JSON replaced; length and draftId carry over, including the
     * default -1.
     */
    fun withDraftedString(drafted: String): VideoDraftParams = copy(draftedString = drafted)
}

/** An edit, as drafts keep it: its clips, music and voice-overs, texts, stickers, filter and frame. */
class VideoEditingDetailsModel(val videoSegments: ArrayList<VideoSegment>?) {
    var maxTimeForVideo: Long = 0
    /**
     * Null until set; nothing here fills these lists and values.
     */
    var musicList: ArrayList<MusicModel>? = null
    var voiceOvers: List<MusicModel>? = null
    var textList: List<TextModel>? = null
    var stickers: List<String>? = null
    var filter: String? = null
    var videoAspectProperties: VideoAspectProperties? = null
    /**
     * Stays false until set; this model doesn't sort the clips itself.
     */
    var areSegmentsSorted: Boolean = false
}
