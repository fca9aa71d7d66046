package moj.feature.live_stream_shutter_camera.carousel.download

/** What the live camera's downloader is fetching now: the picked filter, or the assets an AI filter needs. */
enum class DownloadType { ENTITY_TYPE_FILTER, ENTITY_TYPE_ASSET, ENTITY_TYPE_NONE }
