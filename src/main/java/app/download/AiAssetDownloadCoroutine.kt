package app.download

import app.carousel2.toCarouselItem
import app.shutter.filter.ShutterFilterAssetsData

/**
 * Leaves entityType unchanged, so completion is routed by whatever type is current.
 */
internal suspend fun DownloadManager2.downloadAiAssetEntity(entity: ShutterFilterAssetsData) {
    val entityCarouselItem = entity.toCarouselItem()
    assetDownloader.value.downloadAsset(entityCarouselItem, 2)
}
