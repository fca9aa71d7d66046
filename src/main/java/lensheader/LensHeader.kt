package lensheader

/** What the lens page's header shows: the lens, its icon and how often it was played. */
data class LensHeader(val id: String, val name: String, val iconUrl: String, val playCount: String)
