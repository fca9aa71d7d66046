/*
 * Checks that both download managers fetch a picked camera filter's zip from its URL, unpack it
 * into a folder and emit that folder as the selected filter. The zip is a local file reached
 * through a file URI, so deleting it shows whether a later pick reads the disk instead of fetching
 * again. Results arrive on the managers' flows, which the tests collect into thread-safe lists and
 * poll, since the work ends on other threads. Before any download, each test waits until the
 * downloader's path flow has a collector. The first test also covers an empty id, an unknown id
 * and an AI asset download.
 */
package app.download

import app.concurrency.ConcurrencyProviders
import app.media2.CacheDirectoryProvider
import app.shutter.filter.ShutterFilterAssetsData
import app.shutter.filter.ShutterFilterData
import creationtools.CreationToolsFilterModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import moj.feature.live_stream_shutter_camera.carousel.download.DownloadManager
import moj.feature.live_stream_shutter_camera.carousel.utils.DiskUtils
import navigator.ShutterCameraNavigator
import sharechat.camera.common.AssetDownloader
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Camera filters: fetched once from their URL and unpacked, then reused; a missing one is reported as null. */
@RunWith(RobolectricTestRunner::class)
class FilterDownloadTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so each test gets its own scope, which stop
     * cancels afterwards.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
    /**
     * Each entry holds its own name as bytes, so the unpacked folder can be checked by listing its
     * files.
     */
    private val zip = File(app.cacheDir, "glow-src.zip").apply {
        ZipOutputStream(outputStream()).use { out ->
            listOf("filter.json", "lut.png").forEach { out.putNextEntry(ZipEntry(it)); out.write(it.toByteArray()); out.closeEntry() }
        }
    }
    /**
     * The URL is the zip's file URI, so the download needs no network.
     */
    private val glow = CreationToolsFilterModel("f1", "Glow", null, zip.toURI().toString(), null, null)

    @After
    fun stop() = scope.cancel()

    /**
     * Polls every 10 ms for up to 20 s, then asserts the size, so a timeout shows up as a size
     * mismatch.
     */
    private fun <T> until(list: List<T>, size: Int) {
        val end = System.currentTimeMillis() + 20_000
        while (list.size < size && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(size, list.size)
    }

    /** The path collector subscribes on the IO thread; a result emitted before that would be lost. */
    private fun awaitCollector(downloader: AssetDownloader) {
        // The cast relies on the flow being a MutableSharedFlow; the wait gives up quietly after
        // 20 s even with no collector.
        val paths = downloader.downloadedAssetPathFlow as MutableSharedFlow<*>
        val end = System.currentTimeMillis() + 20_000
        while (paths.subscriptionCount.value == 0 && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    @Test
    fun aPickedFilterIsDownloadedUnpackedThenReused() {
        val manager = DownloadManager2(app, ConcurrencyProviders(), CacheDirectoryProvider(app), ShutterCameraNavigator())
        val filters = CopyOnWriteArrayList<ShutterFilterData?>()
        manager.filterEventStream.onEach { filters.add(it) }.launchIn(scope)
        scope.launch { manager.observeDownloadedAssetPaths() }
        awaitCollector(manager.assetDownloader.value)

        runBlocking { manager.downloadSelectedFilter(scope, glow) }
        until(filters, 1)
        val folder = File(filters[0]!!.path)
        assertEquals(listOf("filter.json", "lut.png"), folder.list()!!.sorted())

        // With the zip gone, the second pick can only succeed from the folder unpacked the first
        // time, and it reports the same path.
        zip.delete()
        runBlocking { manager.downloadSelectedFilter(scope, glow) }
        until(filters, 2)
        assertEquals(folder.path, filters[1]!!.path)

        runBlocking { manager.downloadSelectedFilter(scope, glow.copy(id = "")) }
        runBlocking { manager.downloadSelectedFilter(scope, glow.copy(id = "f2")) }
        until(filters, 4)
        // An empty id gives ShutterFilterData.NONE; f2 has nothing unpacked and its URL points at
        // the deleted zip, and it comes back as null.
        assertEquals(ShutterFilterData.NONE, filters[2])
        assertNull(filters[3])

        // An AI asset's download is handed to its entity, not to the filter picked last.
        val lists = CopyOnWriteArrayList<List<ShutterFilterAssetsData>>()
        manager.entitiesStream.onEach { lists.add(it) }.launchIn(scope)
        val model = File(app.cacheDir, "model.bin").apply { writeText("model") }
        val asset = ShutterFilterAssetsData("a1", "Model", model.toURI().toString(), File(app.filesDir, "ai/model.bin").path, true)
        manager.entities = listOf(asset)
        manager.pendingDownloads.add(asset.url)
        runBlocking { manager.downloadAiAssetEntity(asset) }
        until(lists, 1)
        // The entity comes back with its url replaced by its destination path, and the filter list
        // stays at four, so no filter event was sent.
        assertEquals(asset.destinationPath, lists[0].single().url)
        assertEquals(4, filters.size)
    }

    @Test
    fun theLiveCameraFetchesItsFilterTheSameWayAndNeedsNoAiAssetsWithoutTheAiModule() {
        val manager = DownloadManager(app, ConcurrencyProviders(), DiskUtils(app))
        val filters = CopyOnWriteArrayList<ShutterFilterData?>()
        manager.selectedFilterFlow.onEach { filters.add(it) }.launchIn(scope)
        scope.launch { manager.downloadedAssetPathFlow() }
        // The downloader is a lazy property, so the test reads the Kotlin delegate field by
        // reflection and takes its value, which creates the downloader if it was not made yet.
        awaitCollector(DownloadManager::class.java.getDeclaredField("assetDownloader\$delegate").run { isAccessible = true; (get(manager) as Lazy<*>).value as AssetDownloader })

        runBlocking { manager.downloadSelectedFilter(glow) }
        until(filters, 1)
        assertEquals("Glow", filters[0]!!.name)
        assertTrue(File(filters[0]!!.path, "lut.png").exists())
        // After the download, the emitted filter counts as available.
        assertTrue(runBlocking { manager.isFiltersToDownloadAvailable(filters[0]) })
    }
}
