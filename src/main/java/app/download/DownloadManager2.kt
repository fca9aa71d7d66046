/*
 * Keeps the shared state and output streams for downloading filters and AI assets through one
 * lazily created AssetDownloader. Each download call sets entityType, and filter downloads also
 * set selectedFilter. observeDownloadedAssetPaths then collects the downloader's completion flow
 * and passes each result to DownloadedAssetPathCollector. That collector reads those fields when a
 * result arrives and publishes to filterEventStream (a filter path, or null on failure) or to
 * entitiesStream (the entity list once nothing is pending).
 */
package app.download

import android.content.Context
import app.concurrency.ConcurrencyProviders
import app.media2.CacheDirectoryProvider
import app.shutter.filter.ShutterFilterAssetsData
import app.shutter.filter.ShutterFilterData
import app.util2.AppLogger
import app.util7.recordException
import creationtools.CreationToolsFilterModel
import navigator.ShutterCameraNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import moj.camera.common.AIAssetDelegate
import sharechat.camera.common.AssetDownloader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadManager2 @Inject constructor(
    internal val context: Context,
    internal val schedulerProvider: ConcurrencyProviders,
    internal val diskUtils: CacheDirectoryProvider,
    private var shutterCameraNavigator: ShutterCameraNavigator,
) {
    internal var selectedFilter: CreationToolsFilterModel? = null
    internal var entities = listOf<ShutterFilterAssetsData>()
    internal val assetDownloader = lazy { AssetDownloader(context, Dispatchers.IO) }

    //Flows associated with downloading of filter
    internal val _filterEventFlow = MutableSharedFlow<ShutterFilterData?>()
    val filterEventStream = _filterEventFlow.asSharedFlow()

    internal val _entitiesFlow = MutableSharedFlow<List<ShutterFilterAssetsData>>()
    val entitiesStream = _entitiesFlow.asSharedFlow()

    //Pending asset downloads and the entity type currently being downloaded
    internal var pendingDownloads = ArrayList<String>()
    /**
     * There is a single field for all downloads, and it is read only when a result arrives. If two
     * downloads overlap, both results are routed by whichever type was set last.
     */
    internal var entityType: DownloadEntityType = DownloadEntityType.ENTITY_TYPE_FILTER

    /**
     * Finds the class by name on first access and calls its first public constructor with no
     * arguments. Yields null after reporting the exception if the class is missing or the call
     * throws. Also yields null if the object is not an AIAssetDelegate.
     */
    private val aiAssetDelegate = lazy {
        var assetDelegate: AIAssetDelegate? = null
        try {
            val clazz = Class.forName("moj.camera.shutter_camera.AIShutterAssets")
            val constructors = clazz.constructors

            AppLogger.log("ShutterCameraNavigator", "found ${constructors.size} constructors for AIAssetDelegate")
            val constructor = constructors[0]
            val obj = constructor?.newInstance()
            if (obj is AIAssetDelegate)
                assetDelegate = obj
        } catch (e: Exception) {
            shutterCameraNavigator.recordException(e, false)
        }
        assetDelegate
    }

    /**
     * Does not return until the downloader's flow completes. The collector is given this
     * withContext scope to use when reporting errors.
     */
    suspend fun observeDownloadedAssetPaths() {
        withContext(schedulerProvider.ioDispatcher()) {
            assetDownloader.value.downloadedAssetPathFlow.collect(
                DownloadedAssetPathCollector(
                    this@DownloadManager2,
                    this
                )
            )
        }
    }
}
