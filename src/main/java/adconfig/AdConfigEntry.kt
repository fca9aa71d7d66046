package adconfig

/** The video on screen and those beside it, whose content is fetched ahead. */
data class AdConfigEntry(val contentUrl: String?, val adjacentUrls: List<String>)
