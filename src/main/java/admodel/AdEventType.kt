/*
 * Lists the kinds of ad event; only a back-button press is defined.
 */
package admodel

enum class AdEventType {
    BACK_BUTTON_PRESSED
}
