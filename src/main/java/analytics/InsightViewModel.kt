package analytics

/** The creator's insights. */
class InsightViewModel {
    /** One insight: its count, its change (and the change's colour) and their description, or the empty state. */
    data class InsightModel(
        val title: String?,
        val count: String?,
        val deviation: String?,
        val deviationColor: Int,
        val desc: String?,
        val emptyState: Boolean = false,
        val playEmptyState: Boolean = false,
    )
}
