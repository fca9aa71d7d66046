/*
 * Packs every plain file of the log folder into one zip in the cache, and returns a FileProvider
 * content uri for sharing it.
 */
package app.network.logger

import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Zips every log file into the shared cache folder and returns the zip's content uri. */
fun LogsZipFileCoroutine(logWriter: LogWriter): Uri {
    val context = logWriter.context
    // The zip path is always the same, so each call overwrites the previous archive.
    val zip = File(File(context.cacheDir, "shared_logs").apply { mkdirs() }, "http_logs.zip")
    // Only direct files are zipped, flat by name, and subfolders are skipped; a null listing gives
    // an empty zip.
    ZipOutputStream(zip.outputStream()).use { out ->
        logWriter.logDir.listFiles()?.filter { it.isFile }?.forEach { file ->
            out.putNextEntry(ZipEntry(file.name))
            file.inputStream().use { it.copyTo(out) }
            out.closeEntry()
        }
    }
    // FileProvider throws unless a provider with this authority declares a path covering
    // cache/shared_logs.
    return FileProvider.getUriForFile(context, context.packageName + ".logs", zip)
}
