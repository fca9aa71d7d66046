/*
 * Actions the screen handles once. Only ShowErrorMessage carries data; the other actions are
 * singletons, compared by identity.
 */
package app.livestream.viewmodel

import app.util2.ErrorMessage

/** The live stream screen's one-shot actions. */
sealed class LiveStreamAction {
    data class ShowErrorMessage(val message: ErrorMessage) : LiveStreamAction()
    object OpenInteractiveSheet : LiveStreamAction()
    object ShowScheduleCallout : LiveStreamAction()
    object LivestreamConfigEnabled : LiveStreamAction()
}
