/*
 * Downloads assets on the given dispatcher and publishes each outcome to a shared flow instead of
 * returning it. The flow replays nothing, so only collectors already subscribed see a result.
 * fetch writes the URL's bytes to the destination. For filters it then unpacks that zip into the
 * asset's folder and deletes the zip.
 */
package sharechat.camera.common

import android.content.Context
import asset.AssetBuilder
import asset.AssetType
import files.FileProvider2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.zip.ZipInputStream

/**
 * Fetches camera assets: each one is copied from its URL to its destination (a filter's zip is then
 * unpacked into its folder) and reported on [downloadedAssetPathFlow], with the error if every try failed.
 */
class AssetDownloader(private val context: Context, private val dispatcher: CoroutineDispatcher) {
    /**
     * With no replay and 64 buffer slots, emit suspends only once 64 results are waiting for a
     * slow subscriber. With no subscriber at all, results are dropped.
     */
    private val results = MutableSharedFlow<AssetBuilder>(extraBufferCapacity = 64)
    val downloadedAssetPathFlow: SharedFlow<AssetBuilder> get() = results

    suspend fun downloadAsset(asset: AssetBuilder, retries: Int) {
        val result = withContext(dispatcher) {
            var failure: Throwable? = null
            // retries counts extra tries: 2 gives three tries, and 0 gives one.
            repeat(retries + 1) {
                try {
                    // The first success leaves withContext at once with the file set. Only
                    // IOException is retried; any other error escapes and nothing is emitted.
                    return@withContext asset.copy(file = fetch(asset))
                } catch (e: IOException) {
                    failure = e
                }
            }
            // Only the last failure is kept as the error.
            asset.copy(error = failure)
        }
        results.emit(result)
    }

    private fun fetch(asset: AssetBuilder): File {
        // Missing parent folders are made first so the output stream can open.
        val destination = File(asset.destinationPath).apply { parentFile?.mkdirs() }
        URL(asset.resourceUrl).openStream().use { input -> destination.outputStream().use { input.copyTo(it) } }
        if (asset.type != AssetType.FILTER) return destination
        val folder = FileProvider2.getFile(context, asset.id, asset.name).apply { mkdirs() }
        ZipInputStream(destination.inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.filterNot { it.isDirectory }.forEach { entry ->
                val out = File(folder, entry.name)
                // Rejects an entry whose resolved path falls outside the folder, such as one named
                // with ../. The separator suffix stops a sibling folder sharing the prefix from
                // passing. The IOException makes the whole download retry.
                if (!out.canonicalPath.startsWith(folder.canonicalPath + File.separator)) throw IOException("Bad entry ${entry.name}")
                out.parentFile?.mkdirs()
                out.outputStream().use { zip.copyTo(it) }
            }
        }
        // Once unpacked, the zip is removed, and the folder, not the zip, becomes the asset's
        // file.
        destination.delete()
        return folder
    }
}
