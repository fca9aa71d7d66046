/*
 * Events for the free-time timer. Restart and the background, foreground and login events carry
 * isHost; the others are singletons that carry no data.
 */
package app.livestream4

/** What happens to the live-stream viewer that the free-time timer follows; [isHost] is the viewer's own stream. */
sealed class LiveHighlightEvent {
    object Initialize : LiveHighlightEvent()
    object Stop : LiveHighlightEvent()
    object Pause : LiveHighlightEvent()
    object Logout : LiveHighlightEvent()
    data class Restart(val isHost: Boolean) : LiveHighlightEvent()
    data class OnUserBackground(val isHost: Boolean) : LiveHighlightEvent()
    data class OnUserForeground(val isHost: Boolean) : LiveHighlightEvent()
    data class OnLoginSuccess(val isHost: Boolean) : LiveHighlightEvent()
}
