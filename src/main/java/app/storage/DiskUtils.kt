package app.storage

import android.content.Context
import java.io.File

/** The folders the creation flow keeps its media in. */
object DiskUtils {
    /** Media the video editor and its drafts keep (kept until a draft is deleted). */
    fun getVideoEditorFilesDirectory(context: Context): File = File(context.filesDir, "video_editor").apply { mkdirs() }

    /** Clips the camera recorded. */
    fun getCameraCaptureDirectory(context: Context): File = File(context.filesDir, "camera_capture").apply { mkdirs() }
}
