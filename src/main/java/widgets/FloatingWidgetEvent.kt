/*
 * Five widget events, each carrying its lowercase snake-case string in value.
 */
package widgets

/** Events of the floating widget, by the name analytics gets. */
enum class FloatingWidgetEvent(val value: String) {
    WIDGET_SHOWN("widget_shown"),
    WIDGET_CLICKED("widget_clicked"),
    WIDGET_AUTO_DISMISS("widget_auto_dismiss"),
    WIDGET_MANUAL_DISMISS("widget_manual_dismiss"),
    MODAL_SHOWN("modal_shown")
}
