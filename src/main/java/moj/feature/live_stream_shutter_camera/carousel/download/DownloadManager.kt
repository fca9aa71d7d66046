/*
 * Downloads a chosen shutter camera filter and the AI asset files it needs, then reports results
 * on two shared flows. A filter request either finds a valid file on disk and reports it at once,
 * or starts a download through the single AssetDownloader. Asset batches are tracked as a list of
 * pending URLs, and the whole batch is published once that list drains. All downloader results
 * come through downloadedAssetPathFlow, which must already be collecting. That collector routes
 * each result by the downloadType value set by the most recent request.
 */
package moj.feature.live_stream_shutter_camera.carousel.download

import android.content.Context
import app.concurrency.ConcurrencyProviders
import app.log.AppLog
import app.shutter.filter.ShutterFilterAssetsData
import app.shutter.filter.ShutterFilterData
import app.util.recordException
import asset.AssetBuilder
import creationtools.CreationToolsFilterModel
import files.FileProvider2
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import moj.camera.common.AIAssetDelegate
import moj.feature.live_stream_presentation.utils2.getAICommunicationInstance
import moj.feature.live_stream_presentation.utils2.toAssetDownloadInfo
import moj.feature.live_stream_presentation.utils2.toDownloadInfo
import moj.feature.live_stream_shutter_camera.carousel.utils.DiskUtils
import moj.feature.live_stream_shutter_camera.di.LiveStreamCameraScope
import sharechat.camera.common.AssetDownloader

/**
 * One instance per live stream camera scope, so the pending URL list, current filter model and
 * download type persist across calls for the lifetime of that scope.
 */
@LiveStreamCameraScope
class DownloadManager @Inject constructor(
    private val context: Context,
    private val schedulerProvider: ConcurrencyProviders, private val diskUtils: DiskUtils,
) {
    companion object {
        private const val TAG = "DownloadManager"
        private const val ASSET_FILE_EXTENSION = ".zip"
    }

    // total filters selected for download
    private var filtersToDownload: List<ShutterFilterAssetsData> = emptyList()
    /**
     * Created on first use; the same downloader serves both filter and asset downloads, and its
     * result flow is the one collected in downloadedAssetPathFlow.
     */
    private val assetDownloader: AssetDownloader by lazy {
        AssetDownloader(
            context,
            Dispatchers.IO
        )
    }

    /**
     * The most recently requested filter; the id and name of every filter emission are read from
     * here, so a later request changes how an earlier download that finishes afterwards is
     * labelled.
     */
    private var filterModel: CreationToolsFilterModel? = null
    /**
     * No replay or buffer is set, so an emission with no active collector is dropped; collectors
     * should subscribe before a download is requested. Null means failure and NONE means no
     * filter.
     */
    private val _selectedFilterFlow =
        MutableSharedFlow<ShutterFilterData?>()
    val selectedFilterFlow: SharedFlow<ShutterFilterData?> =
        _selectedFilterFlow.asSharedFlow()

    /**
     * Gets the full asset batch once every pending URL has finished, whether it succeeded or
     * failed.
     */
    private val _assetDownloadFlow =
        MutableSharedFlow<List<ShutterFilterAssetsData>>()
    val assetDownloadFlow: SharedFlow<List<ShutterFilterAssetsData>> =
        _assetDownloadFlow.asSharedFlow()

    /**
     * URLs still pending in the current asset batch; remove drops one occurrence, so a URL listed
     * twice needs two results.
     */
    private var assetToDownloadList: MutableList<String> = mutableListOf()
    /**
     * Chooses how downloadedAssetPathFlow treats each result; each request overwrites it, and
     * results are read against its value when they arrive.
     */
    private var downloadType = DownloadType.ENTITY_TYPE_FILTER

    /**
     * Null when no AI helper instance is available, in which case the asset batch is always empty.
     */
    private val aiAssetsHelper: AIAssetDelegate? by lazy {
        getAICommunicationInstance()
    }

    /**
     * Only starts the download; completion is reported later through downloadedAssetPathFlow.
     */
    private suspend fun downloadAIAssetEntity(shutterFilterAssets: ShutterFilterAssetsData) =
        withContext(schedulerProvider.io) {
            val assetInfo = shutterFilterAssets.toAssetDownloadInfo()
            assetDownloader.downloadAsset(assetInfo, 2)
        }


    /**
     * A valid file on disk skips the network and is reported at once; otherwise the result arrives
     * later through handleLensDownload.
     */
    private suspend fun downloadShutterFilter(downloadInfo: AssetBuilder) =
        withContext(schedulerProvider.io) {
            AppLog.d(TAG, "downloading filter")
            val destinationPath = FileProvider2.getShutterFilePath(
                context,
                downloadInfo.folder,
                downloadInfo.fileName
            ).absolutePath
            if (diskUtils.doesShutterEntityExistAndValid(destinationPath)) {
                AppLog.d(TAG, "filter already downloaded")
                val data = filterModel?.let {
                    ShutterFilterData(
                        it.id,
                        it.name,
                        destinationPath
                    )
                }
                _selectedFilterFlow.emit(data)
            } else {
                AppLog.d(TAG, "downloading from URL")
                downloadType = DownloadType.ENTITY_TYPE_FILTER
                assetDownloader.downloadAsset(
                    downloadInfo,
                    2
                )
            }
        }

    /**
     * Marks one asset as finished and, once it is the last pending one, publishes the whole batch,
     * including any rewritten URLs.
     */
    private suspend fun handleAssetDownload(info: AssetBuilder) {
        withContext(schedulerProvider.io) {
            AppLog.d(TAG, "inside asset download")
            assetToDownloadList.remove(info.url)
            // point the matching asset at its local copy
            filtersToDownload.forEach {
                if (info.replaceUrl && (it.url == info.url))
                    it.url = it.destinationPath
            }
            if (assetToDownloadList.isEmpty()) {
                _assetDownloadFlow.emit(filtersToDownload)
            }
        }
    }

    /**
     * Called only for successful filter downloads; pairs the downloaded file with the id and name
     * of filterModel, emitting null if no model is set.
     */
    private suspend fun handleLensDownload(asset: AssetBuilder) {
        withContext(schedulerProvider.io) {
            AppLog.d(TAG, "inside lens download")
            val destPath = asset.file?.absolutePath ?: ""
            //check if the filter has had some error after download
            if (destPath.isEmpty()) return@withContext
            val data =
                filterModel?.let { ShutterFilterData(it.id, it.name, destPath) }
            _selectedFilterFlow.emit(data)
        }
    }

    /**
     * A filter with an empty id means "no filter" and emits NONE without touching the disk. For id
     * "abc" the destination is the Entity_Lens cache directory plus "/abc.zip".
     */
    suspend fun downloadSelectedFilter(filter: CreationToolsFilterModel) =
        withContext(schedulerProvider.io) {
            filterModel = filter
            AppLog.d(TAG, "inside download manager $filter")
            if (filter.id.isEmpty()) {
                _selectedFilterFlow.emit(ShutterFilterData.NONE)
                return@withContext
            }
            try {
                val baseDir = diskUtils.getCacheDirForShutter("Entity_Lens")
                val destPath = "$baseDir/${filter.id}${ASSET_FILE_EXTENSION}"
                val downloadInfo = filter.toDownloadInfo(destPath)
                downloadShutterFilter(downloadInfo)
            } catch (e: Exception) {
                AppLog.d(
                    TAG,
                    "got exception " + (e.message ?: e.cause?.message)
                )
                recordException(e, true)
                _selectedFilterFlow.emit(null)
            }
        }

    /**
     * Suspends for as long as the downloader's flow is collected, so this is normally launched in
     * its own coroutine before any download starts.
     */
    suspend fun downloadedAssetPathFlow() {
        withContext(schedulerProvider.io) {
            AppLog.d(TAG, "inside download asset path flow")
            assetDownloader.downloadedAssetPathFlow.collect {
                val error = it.error
                if (error == null) {
                    when (downloadType) {
                        DownloadType.ENTITY_TYPE_FILTER -> handleLensDownload(it)
                        DownloadType.ENTITY_TYPE_ASSET -> handleAssetDownload(it)
                        else -> Unit
                    }
                } else {
                    // An error in an asset batch marks that URL as done; any other error is
                    // reported as a failed filter selection.
                    recordException(error, true)
                    if (downloadType == DownloadType.ENTITY_TYPE_ASSET) {
                        assetToDownloadList.remove(it.url)
                        if (assetToDownloadList.isEmpty()) {
                            _assetDownloadFlow.emit(filtersToDownload)
                        }
                    } else {
                        _selectedFilterFlow.emit(null)
                    }
                }
            }
        }
    }

    suspend fun isFiltersToDownloadAvailable(filter: ShutterFilterData?): Boolean =
        withContext(schedulerProvider.io) {
            AppLog.d(TAG, "inside is filters available for download")
            val aiFileFilter =
                aiAssetsHelper?.getAiAssets(
                    context,
                    filesDir = FileProvider2.getAiAssetsDir(context),
                    matName = filter?.filterMatPath
                )
            AppLog.d(TAG, "aiAssetFilter = ${aiFileFilter?.count()}")
            // Every URL is queued before any asset is handled, so completing one asset early
            // cannot drain the list and publish the batch too soon.
            assetToDownloadList.clear()
            filtersToDownload = aiFileFilter ?: emptyList()
            filtersToDownload.forEach {
                assetToDownloadList.add(it.url)
            }
            filtersToDownload.forEach { assetFilter ->
                downloadType = DownloadType.ENTITY_TYPE_ASSET
                if (assetFilter.toDownloadAsset) {
                    downloadAIAssetEntity(assetFilter)
                } else {
                    // An asset that needs no download counts as finished at once; if it is the
                    // last one pending, the batch is emitted here.
                    handleAssetDownload(
                        AssetBuilder.build(assetFilter.toAssetDownloadInfo())
                    )
                }
            }
            return@withContext filtersToDownload.isEmpty()
        }

}
