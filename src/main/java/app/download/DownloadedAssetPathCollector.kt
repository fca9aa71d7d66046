/*
 * Turns each finished download into events on the manager's flows. A result without an error is
 * routed by the manager's entityType at that moment. A filter result becomes a ShutterFilterData
 * built from selectedFilter and the file path. An asset result leaves pendingDownloads, may
 * rewrite matching entity URLs, and publishes the entity list once nothing is pending. An error,
 * whatever the type, is reported and answered with a null filter event.
 */
package app.download

import app.shutter.filter.ShutterFilterData
import app.util7.recordException
import asset.AssetBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class DownloadedAssetPathCollector(private val downloadManager: DownloadManager2, val coroutineScope: CoroutineScope): FlowCollector<AssetBuilder> {
    override suspend fun emit(value: AssetBuilder) {
        val error = value.error
        if (error == null) {
            // Handle the download according to the current entity type
            when (downloadManager.entityType) {
                DownloadEntityType.ENTITY_TYPE_FILTER -> {
                    withContext(downloadManager.schedulerProvider.ioDispatcher()) {
                        // A missing file gives an empty path, and then nothing is emitted for this
                        // result.
                        val filePath = value.file?.absolutePath ?: ""
                        if (filePath.isNotEmpty()) {
                            // A null selectedFilter also emits null, the same value used to signal
                            // failure.
                            val filterData = downloadManager.selectedFilter?.let { ShutterFilterData(it.id, it.name, filePath) }
                            downloadManager._filterEventFlow.emit(filterData)
                        }
                    }
                }
                DownloadEntityType.ENTITY_TYPE_ASSET -> {
                    withContext(downloadManager.schedulerProvider.ioDispatcher()) {
                        // Remove the completed download from the pending list
                        downloadManager.pendingDownloads.remove(value.resourceUrl)
                        // Point the matching entity to its downloaded file
                        downloadManager.entities.map { entity ->
                            if (value.replaceUrl && entity.url == value.resourceUrl) {
                                // This happens only when the result asks for URL replacement. Each
                                // entity whose url equals the finished resourceUrl now points at
                                // its destinationPath, which changes the shared list in place.
                                entity.url = entity.destinationPath
                            }
                        }
                        // Propagate the updates to the consumer on download completion of all the entities in the list
                        if (downloadManager.pendingDownloads.isEmpty()) {
                            downloadManager._entitiesFlow.emit(downloadManager.entities)
                        }
                    }
                }
                else -> {
                    // do nothing
                }
            }
        } else {
            // Errors always go to the filter stream, even while an asset download is in progress.
            coroutineScope.recordException(error, true)
            downloadManager._filterEventFlow.emit(null)
        }
    }
}
