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
