package app.livestream8

/** The live screen's downloadable assets (animations, frames), by url. */
data class LiveAssetsEntity(val assets: List<String>)
