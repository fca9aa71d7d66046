package app.download

/** What the camera's downloader is fetching now: the picked filter, or the assets an AI filter needs. */
enum class DownloadEntityType { ENTITY_TYPE_FILTER, ENTITY_TYPE_ASSET, ENTITY_TYPE_NONE }
