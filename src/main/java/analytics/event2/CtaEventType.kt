/*
 * Maps CTA events to the lower-case names that analytics receives.
 */
package analytics.event2

/** Events of a screen's call to action, by the name analytics gets. */
enum class CtaEventType(val value: String) {
    CTA_SHOWN("cta_shown"),
    CTA_CLICK("cta_click")
}
