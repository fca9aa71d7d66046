/*
 * Enumerates the event names of shop pages; only a widget click exists.
 */
package analytics.event2

/** Events of the web screen's shop pages, by their names. */
enum class AnalyticsEvent {
    WIDGET_CLICKED
}
