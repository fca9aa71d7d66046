/*
 * Builds a music track from a picked audio Uri. The file is copied into a cache through DiskUtil,
 * metadata is read from that copy, and a MusicModel is made whose length is capped by both the
 * requested duration and the file's own duration. A null Uri or any exception yields null instead
 * of a model.
 */
package app.editor.main

import android.net.Uri
import app.audio.MusicModel
import app.audio.TrackType
import app.common.titleFor
import imageutils.DiskUtil
import kotlinx.coroutines.CoroutineScope
import kotlin.math.min

internal class CreateAudioModelCoroutine(
    private val durationMs: Long,
    private val uri: Uri?,
    private val albumIdValue: Long?,
    private val name: String?,
    private val artist: String?,
    private val viewModel: VideoMainViewModel
) {

    suspend operator fun invoke(handler: CoroutineScope): MusicModel? {

        return try {
            if (null == uri) return null

            val duration = durationMs
            val title = name
            val artist = artist
            val albumId = albumIdValue

            val dest = DiskUtil.copyAudioFileToFfmpegCache(
                viewModel.context,
                uri.toString(),
                viewModel.dispatchers
            )
            val audioUri = Uri.parse(dest)
            val metaData = viewModel.metadataReader.readMetadata(viewModel.context, audioUri)
            // The track takes the shorter of the two lengths: 30000 ms requested against a 12000
            // ms file gives 12000, which is then used for endTime, trimEndTime and duration.
            val duration2 = min(duration, metaData.duration)
            if (metaData.title.isNullOrBlank()) {
                metaData.title = title
            }
            // When no artist was passed, titleFor on the given scope fills the first field.
            MusicModel(
                artist ?: titleFor(handler),
                audioUri.toString(),
                endTime = duration2.toInt(),
                duration = duration2,
                audioProperties = metaData,
                isSelected = true,
                trackType = TrackType.MUSIC,
                trimEndTime = duration2.toInt(),
                albumId = albumId
            )
        } catch (e: Exception) {
            null
        }
    }
}
