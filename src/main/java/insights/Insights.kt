package insights

/** The explanation behind an insight's info icon. */
data class InsightInfo(val title: String?, val text: String?)

/** A banner of a post's insights saying when they were last updated, with its info. */
data class InsightTimeUpdate(val description: String?, val info: InsightInfo?, val isWithBackground: Boolean)

/** The empty state of an insights section: its title, icon URL, text and retry button's text. */
data class ZeroStateOfSpot(val title: String?, val icon: String?, val description: String?, val ctaText: String?)
