package app.carousel2

/** One lens in the camera's filter carousel. */
data class CarouselModel2(
    val id: String,
    val titleUrl: String,
    val iconUrl: String?,
    val stickerUrl: String,
    val status: String?,
    val intensity: Float?
)

/** The asset as the downloader takes it; it points its users at the copy once fetched. */
fun app.shutter.filter.ShutterFilterAssetsData.toCarouselItem(): asset.AssetBuilder =
    asset.AssetBuilder(id, name, url, destinationPath, asset.AssetType.ASSET, replaceUrl = true)
