/*
 * One entry, TRENDING, whose value is the string trending.
 */
package app.models

/** A tab of a tag's feed, by the name its pages are asked for. */
enum class FeedTab(val value: String) {
    TRENDING("trending"),
}
