package app.download

import app.carousel2.toCarouselItem
import app.shutter.filter.ShutterFilterAssetsData

/**
 * Sets entityType before the download starts, so its completion is routed as an asset.
 */
internal suspend fun DownloadManager2.downloadAiAssetEntity(entity: ShutterFilterAssetsData) {
    val entityCarouselItem = entity.toCarouselItem()
    entityType = DownloadEntityType.ENTITY_TYPE_ASSET
    assetDownloader.value.downloadAsset(entityCarouselItem, 2)
}
