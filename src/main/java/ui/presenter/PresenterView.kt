/*
 * Declares a two-call contract over the view type V: attach, then detach.
 */
package ui.presenter

/** A presenter that takes its screen's view [V], and lets go of it when the screen's view goes. */
interface PresenterView<V> {
    fun attach(view: V)
    fun detach()
}
