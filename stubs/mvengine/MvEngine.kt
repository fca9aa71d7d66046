package mvengine

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import mapper.MediaData
import java.io.File

/**
 * Stand-in for the FFmpeg engine (a native engine, not here): it runs no command. A thumbnail is
 * the video's frame at the given time, taken with the platform's retriever; empty when there is none.
 */
class FfmpegCommand(private val context: Context) {
    fun extractFrame(videoPath: String, timeMs: Int, outputPath: String): String {
        val frame = MediaMetadataRetriever().run {
            try {
                setDataSource(context, Uri.parse(videoPath))
                getFrameAtTime(timeMs * 1000L)
            } catch (e: Exception) {
                null
            } finally {
                release()
            }
        } ?: return ""
        File(outputPath).outputStream().use { frame.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        return outputPath
    }

    /** A still image as a short video (for stories): no FFmpeg here, so none is made and no path returned. */
    fun imageToVideo(imagePath: String, outputPath: String): String? = null
}

/**
 * Stand-in for the MV template engine (a native renderer, not here): it keeps the media given to
 * each component slot and renders nothing.
 */
class MvEngine {
    var initialized = true
    val media = mutableMapOf<Pair<String, Int>, MediaData>()

    fun checkEngineInitialized(): Boolean = initialized

    fun updateComponentMediaByIndex(componentId: String, index: Int, data: MediaData) {
        media[componentId to index] = data
    }
}

/** Stand-in for the engine's audio mixing: no FFmpeg here, so nothing is written and no path returned. */
class TemplateThumbnailLoader {
    fun addAudioToVideoTemplates(videoPath: String, audioPath: String, outputVideoPath: String, startTimeMs: Long, trimmedDurationMs: Long): String? = null
}

