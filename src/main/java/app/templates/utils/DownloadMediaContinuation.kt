/*
 * Resolves a media URL to a local file path: existing local paths return unchanged, and others are
 * downloaded over HTTP into a new file (the ffmpeg cache for videos, createOutputFile otherwise).
 * A non-200 response gives an empty string, and an exception during the download falls back to
 * loadBitmap.
 */
package app.templates.utils

import android.net.Uri
import imageutils.DiskUtil
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

internal suspend fun MvUtils.downloadAndSaveMedia(url: String, isVideo: Boolean): String {
    // File(url) on a remote URL just reports false, and any exception also counts as not existing.
    val exists = try {
        File(url).exists()
    } catch (e: Exception) {
        false
    }
    if (exists) return url

    val extension = url.substring(url.lastIndexOf("."))
    val output: File =
        if (isVideo) File(
            DiskUtil.getFfmpegCacheDir(context),
            "MV_" + System.currentTimeMillis() + extension
        )
        else this.createOutputFile(extension)

    var fileOutput: FileOutputStream? = null
    var inputStream: InputStream? = null
    var urlConnection: HttpURLConnection? = null
    var outputPath = ""

    try {
        val realUrl = URL(url)
        urlConnection = realUrl.openConnection() as HttpURLConnection?
        urlConnection?.connect()

        if (urlConnection != null && urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
            inputStream = urlConnection.inputStream
            fileOutput = FileOutputStream(output)
            val data = ByteArray(4096)
            var num: Int
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            while (inputStream.read(data).also { num = it } != -1) {
                fileOutput.write(data, 0, num)
            }
            val uri = Uri.fromFile(output)
            if (uri?.path != null) {
                outputPath = uri.path.orEmpty()
            }
        } else {
            return ""
        }

    } catch (ignored: Exception) {
        return loadBitmap(url)
    } finally {
        // The streams and the connection are released on every exit, including the early empty
        // return and the loadBitmap fallback.
        if (fileOutput != null)
            fileOutput.close()
        if (inputStream != null)
            inputStream.close()
        if (urlConnection != null)
            urlConnection.disconnect()
    }

    return outputPath
}
