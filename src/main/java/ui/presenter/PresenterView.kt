package ui.presenter

/** A presenter that lets go of its view when the screen's view goes. */
interface PresenterView {
    fun detach()
}
