/*
 * Copies each given media file on a background dispatcher, writes the copies into the view model's
 * media list just past the slots already selected, then launches a preview refresh. Each filled
 * slot is marked selected and gets its path, media type, thumbnail and rotation.
 */
package app.lordelia.export

import android.net.Uri
import imageutils.MediaTypeResolver
import java.io.File
import kotlinx.coroutines.withContext

internal class UpdateMediaCoroutine(
    private val paths: List<String>,
    private val viewModel: MojTemplatesViewModel,
    private val keepOpen: Boolean,
    private val startTimeMillis: Long,
) {

    suspend fun StoreScope.run() {
        val utils = viewModel.mvUtils
        // Copies run one after another, and each suspends until it finishes, so copied keeps the
        // order and size of paths.
        val copied = paths.map { path ->
            val cached = withContext(utils.dispatcherProvider.backgroundDispatcher()) {
                CopyFileJob(path, label = null, owner = utils).run()
            }
            cached
        }

        // With no paths, nothing is changed and no preview refresh is launched.
        if (copied.isEmpty()) return

        // Counted once before any slot is filled, so later copies do not shift it. Example: with 2
        // slots selected, 3 copies fill indices 2, 3 and 4.
        val offset = viewModel.mediaList.count { it.isSelected }

        copied.forEachIndexed { index, src -> updateModelAndPreview(viewModel, index, src, offset) }

        launchTask(viewModel, triggerLoad = true) {
            UpdateMediaPreviewCoroutine(viewModel, startTimeMillis, keepOpen).run(this)
        }
    }

    private suspend fun updateModelAndPreview(
        viewModel: MojTemplatesViewModel,
        index: Int,
        path: String,
        offset: Int,
    ) {
        try {
            val uri = Uri.fromFile(File(path))
            // A MIME type containing "video" makes the clip a Video, and a null type falls back to
            // Image.
            val type = MediaTypeResolver.getMimeType(viewModel.context, uri)
                ?.contains("video") == true
            val kind = if (type) "Video" else "Image"

            // An index past the list end throws, and the catch below swallows it, leaving the rest
            // of the list unchanged.
            val targetClip = viewModel.mediaList[index + offset]
            targetClip.isSelected = true
            targetClip.path = path
            targetClip.mediaType = kind

            val utils = viewModel.mvUtils
            targetClip.thumbnailPath = withContext(utils.dispatcherProvider.backgroundDispatcher()) {
                MediaThumbnailContinuation(targetClip, utils, null).run()
            }

            // Images take their rotation from EXIF data, and everything else takes it from the
            // video orientation.
            targetClip.rotation = when (targetClip.mediaType) {
                "Image" -> utils.getExifRotation(targetClip.path)
                else -> utils.getVideoOrientation(Uri.parse(targetClip.path))
            }
        } catch (_: Exception) {
            AppLogger
        }
    }
}
