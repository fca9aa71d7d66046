/*
 * Saves a video editor draft as a compose entity. When the params carry a drafted JSON string, it
 * is parsed. Each segment and audio file outside the editor's managed directories is passed to
 * viewModel.updateLanguage, and its path is replaced by the returned file. Every referenced file
 * joins the draft's deletion list, and the rewritten JSON is stored back. Without that string,
 * only the draft's media URI is handled this way. Both branches set the creation date and the
 * duration in seconds, save through dependencyBridge, and may post a finished event.
 */
package app.camera.editor

import android.net.Uri
import app.audio.MusicModel
import app.compose.draft.PostDraft
import app.compose.draft.toComposeEntity
import app.compose.model.FinishComposeTuple
import app.storage.DiskUtils
import app.util.DateUtils
import app.video3.VideoDraftParams
import app.video3.VideoEditingDetailsModel
import `in`.calvirio.camera.editor.main.VideoEditorContainerViewModel
import java.io.File

/**
 * Returns true when [path] does not start with one of the directories the editor manages.
 * With [forAudio] or [forMediaUri] set, only the video editor directory counts as managed.
 */
private fun isOutsideManagedDirs(
	viewModel: VideoEditorContainerViewModel,
	path: String,
	forAudio: Boolean = false,
	forMediaUri: Boolean = false
): Boolean {
	val editorDir = DiskUtils.getVideoEditorFilesDirectory(viewModel.context).path
	val inEditorDir = path.startsWith(editorDir)
	return if (!forAudio && !forMediaUri) {
		val inCacheDir = path.startsWith(viewModel.context.cacheDir.path)
		val inCaptureDir = path.startsWith(DiskUtils.getCameraCaptureDirectory(viewModel.context).path)
		!inCacheDir && !inEditorDir && !inCaptureDir
	} else {
		!inEditorDir
	}
}

suspend fun saveDraftContinuation(
	draft: PostDraft?,
	videoDraftParams: VideoDraftParams,
	viewModel: VideoEditorContainerViewModel,
	notifyLoader: Boolean,
	startTime: Long
) {
	val draftObj = draft ?: PostDraft()
	val filesToBeDeleted = hashSetOf<String>()
	// Starts from the draft's existing deletion list, and the set drops duplicate paths.
	filesToBeDeleted += draftObj.filesToBeDeleted.orEmpty()
	val draftedString = videoDraftParams.draftedString

	if (!draftedString.isNullOrEmpty()) {
		// JSON that parses to null ends the call with nothing saved and no event posted.
		val videoModel = viewModel.gson.fromJson(draftedString, VideoEditingDetailsModel::class.java) ?: return
		videoModel.videoSegments.orEmpty().forEach { segment ->
			val url = segment.url
			// URLs already listed for deletion are left unchanged.
			if (url !in filesToBeDeleted) {
				if (isOutsideManagedDirs(viewModel, url)) {
					// When updateLanguage returns null, the segment keeps its original URL.
					val newFile = viewModel.updateLanguage(url)
					segment.url = newFile?.path ?: url
				}
				// The possibly replaced URL is recorded, not the original one.
				filesToBeDeleted.add(segment.url)
			}
		}

		suspend fun processAudioList(list: List<MusicModel?>?) {
			list.orEmpty().forEach { element ->
				val localUri = element?.mediaUri?.let { Uri.parse(it).path } ?: return@forEach
				// The path is rebuilt as a file URI string so it can be compared with entries in
				// the set.
				val fileUri = Uri.fromFile(File(localUri)).toString()
				if (fileUri !in filesToBeDeleted) {
					if (isOutsideManagedDirs(viewModel, localUri, forAudio = true)) {
						val newFile = viewModel.updateLanguage(fileUri)
						// A null result clears the element's mediaUri, so nothing is added for it
						// below.
						element?.mediaUri = newFile?.path
					}
					element?.mediaUri?.takeUnless { it.isBlank() }?.let { filesToBeDeleted.add(it) }
				}
			}
		}

		processAudioList(videoModel.musicList)
		processAudioList(videoModel.voiceOvers)

		draftObj.draftId = startTime
		// Integer division truncates, so 12,345 ms gives 12 seconds, and a null duration gives 0.
		draftObj.postDuration = (videoDraftParams.videoDurationInMs ?: 0L) / 1000
		draftObj.creationDate = DateUtils.formatDate(System.currentTimeMillis())
		draftObj.fromVideoEditor = true
		draftObj.filesToBeDeleted = ArrayList(filesToBeDeleted)
		val updatedParams = videoDraftParams.withDraftedString(viewModel.gson.toJson(videoModel))
		// -1 means no id. Because startTime was just assigned, this is skipped only when startTime
		// itself is -1.
		if (draftObj.draftId != -1L) updatedParams.draftId = draftObj.draftId
		draftObj.veDraftedString = viewModel.gson.toJson(updatedParams)

		val entity = draftObj.toComposeEntity(viewModel.gson, isModified = false, veNewFlow = true)
		if (draftObj.draftId != -1L) entity.id = draftObj.draftId
		viewModel.dependencyBridge.saveComposeEntity(entity, draftObj.draftId)
		// The finished event is posted here only when notifyLoader is false, while the other
		// branch posts it every time.
		if (!notifyLoader) {
			viewModel.composeRepository.postEvent(FinishComposeTuple(isFinished = true))
		}
		return
	} else {
		// A URI without a path is checked by its full string, and a null result from
		// updateLanguage keeps the original URI.
		draftObj.mediaUri?.let { uri ->
			if (isOutsideManagedDirs(viewModel, uri.path ?: uri.toString(), forMediaUri = true)) {
				val newFile = viewModel.updateLanguage(uri.toString())
				val path = newFile?.path
				draftObj.mediaUri = if (path != null) Uri.fromFile(File(path)) else uri
			}
		}
		draftObj.creationDate = DateUtils.formatDate(System.currentTimeMillis())
		draftObj.postDuration = (videoDraftParams.videoDurationInMs ?: 0L) / 1000
		val entity = draftObj.toComposeEntity(viewModel.gson, isModified = false, veNewFlow = true)
		if (draftObj.draftId != -1L) entity.id = draftObj.draftId
		viewModel.dependencyBridge.saveComposeEntity(entity, draftObj.draftId)
		viewModel.composeRepository.postEvent(FinishComposeTuple(isFinished = true))
	}
}
