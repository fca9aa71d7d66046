/*
 * Resolves a filter to a local folder, reusing a stored copy or starting a download. An empty id
 * emits ShutterFilterData.NONE at once. Otherwise the FileProvider2 location is checked, and a
 * folder holding at least two entries is emitted directly. If it is not there, the asset goes to
 * the downloader, and its completion reaches the filter stream through
 * DownloadedAssetPathCollector.
 */
package app.download

import app.shutter.filter.ShutterFilterData
import app.util7.recordException
import asset.AssetBuilder
import asset.AssetType
import creationtools.CreationToolsFilterModel
import storage.FileProvider2
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Download the selected filter
// This is being performed in the below fashion
// 1. Check if the filter is already available in the storage
// 2. Otherwise download it through the asset downloader
internal suspend fun DownloadManager2.downloadSelectedFilter(coroutineScope: CoroutineScope, filterModel: CreationToolsFilterModel) {
    // Stored before any check, because both the stored-copy path and the collector build their
    // event from selectedFilter.
    selectedFilter = filterModel
    if (filterModel.id.isEmpty()) {
        _filterEventFlow.emit(ShutterFilterData.NONE)
        return
    }
    try {
        // For example, cache directory /c and id abc give /c/abc.zip.
        val destinationPath = "${diskUtils.getCacheDirectoryPath()}/${filterModel.id}.zip"
        val filterAsset = AssetBuilder(filterModel.id, filterModel.name, filterModel.resourceUrl, destinationPath, AssetType.FILTER)
        withContext(schedulerProvider.ioDispatcher()) {
            val path = FileProvider2.getFile(context, filterAsset.id, filterAsset.name).absolutePath
            val file = File(path)
            // A plain file or a missing path counts as absent. So does a folder with 0 or 1
            // entries, or one where list() returns null; 2 entries count as downloaded.
            val isFilterDownloaded = when {
                file.isDirectory.not() -> false
                file.exists().not() -> false
                else -> (file.list()?.size ?: 0) >= 2
            }
            if (isFilterDownloaded) {
                val filterData = selectedFilter?.let { ShutterFilterData(it.id, it.name, path) }
                _filterEventFlow.emit(filterData)
            } else {
                entityType = DownloadEntityType.ENTITY_TYPE_FILTER
                assetDownloader.value.downloadAsset(filterAsset, 2)
            }
        }
    } catch (e: Exception) {
        // Any exception thrown while building paths or checking storage emits null as the failure
        // signal.
        coroutineScope.recordException(e, true)
        _filterEventFlow.emit(null)
    }
}
