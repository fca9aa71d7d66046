/*
 * Builds file paths under the app's private files directory without creating anything on disk. For
 * example, id 7 and name a.png give filesDir/camera_assets/7/a.png, and the AI assets go under
 * ai_assets.
 */
package files

import android.content.Context
import java.io.File

/** Where the camera keeps what it downloads, under the app's files. */
object FileProvider2 {
    /** The unpacked folder of the asset [id] ([name]). */
    fun getFile(context: Context, id: String, name: String): File = File(File(context.filesDir, "camera_assets/$id"), name)

    fun getShutterFilePath(context: Context, folder: String, fileName: String): File = getFile(context, folder, fileName)

    fun getAiAssetsDir(context: Context): File = File(context.filesDir, "ai_assets")
}
