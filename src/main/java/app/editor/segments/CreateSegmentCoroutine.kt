/*
 * Builds a VideoSegment for one clip on the calling thread from the file's metadata. The speed
 * passed in is stored unchanged, and a missing duration becomes 0. The retriever is released in
 * finally even when setDataSource throws.
 */
package app.editor.segments

import android.media.MediaMetadataRetriever
import android.net.Uri
import app.editor.main.VideoSegmentUtils
import app.video3.VideoSegment

/** Reads a clip's length and frame from its file; a frame it can't read is taken as 9:16. */
class CreateSegmentCoroutine(private val uri: Uri, private val speed: Double, private val utils: VideoSegmentUtils) {
    fun invoke(): VideoSegment {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(utils.context, uri)
            fun read(key: Int) = retriever.extractMetadata(key)?.toLongOrNull()
            val width = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
            val height = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
            // Both sides must be positive and are kept as read, not reduced; 1080 and 1920 give
            // 1080 to 1920.
            val ratio = if (width != null && height != null && width > 0 && height > 0) width to height else 9 to 16
            VideoSegment(uri.toString(), speed, read(MediaMetadataRetriever.METADATA_KEY_DURATION) ?: 0, ratio)
        } finally {
            retriever.release()
        }
    }
}
