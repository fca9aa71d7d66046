/*
 * Returns the absolute path of cacheDir/camera_downloads, calling mkdirs on every call before
 * returning it.
 */
package app.media2

import android.content.Context
import java.io.File
import javax.inject.Inject

/** The camera's download cache folder. */
class CacheDirectoryProvider @Inject constructor(private val context: Context) {
    fun getCacheDirectoryPath(): String = File(context.cacheDir, "camera_downloads").apply { mkdirs() }.absolutePath
}
