package ads.feed

/** Told of a feed ad's events. */
interface AdCallback {
    /** The ad finished and its report is due. */
    fun onAdReport()
}
