/*
 * One callback taking nullable text; implementations must handle null.
 */
package app.ui.callbacks

/** Receives a text answer, e.g. the JS side's gift response. */
interface TextCallback {
    fun onText(text: String?)
}
