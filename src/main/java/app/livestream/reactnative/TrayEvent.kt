/*
 * Events the tray acts on once. Reset and Dismiss carry no data; the others carry the user,
 * comment or screen they apply to.
 */
package app.livestream.reactnative

/** One-shot events for the tray that hosts the React Native screens. */
sealed class TrayEvent {
    object Reset : TrayEvent()
    object Dismiss : TrayEvent()
    data class MentionUser(val username: String) : TrayEvent()
    data class NavigateToReportComment(val commentId: String, val reportType: String, val message: String) : TrayEvent()
    data class CloseScreen(val screenName: String) : TrayEvent()
}
