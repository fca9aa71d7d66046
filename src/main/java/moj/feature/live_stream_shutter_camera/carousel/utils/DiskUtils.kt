/*
 * Gives the live camera a named folder under the app's cache, creating it when absent. A
 * downloaded filter counts as present only when its path is a folder that holds files.
 */
package moj.feature.live_stream_shutter_camera.carousel.utils

import android.content.Context
import java.io.File
import javax.inject.Inject

/** The live camera's cache folders, and whether a downloaded filter is there whole. */
class DiskUtils @Inject constructor(private val context: Context) {
    fun getCacheDirForShutter(name: String): String = File(context.cacheDir, name).apply { mkdirs() }.absolutePath

    /** An unpacked filter is a folder with its files in it. */
    fun doesShutterEntityExistAndValid(path: String): Boolean = File(path).let { it.isDirectory && !it.list().isNullOrEmpty() }
}
