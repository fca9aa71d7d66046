/*
 * NotificationNavigatorImpl implements it: it starts the collaborator preview and clears the app's
 * tray notifications after a refresh.
 */
package navigation

/** What the notifications list opens: a collaboration's screen, and what follows a refresh. */
interface NotificationNavigator {
    fun navigateToCollaborator(postId: String, authorId: String, collaboratorId: String)

    /** The list was refreshed: the notifications shown in the device's tray are seen now. */
    fun onRefreshDone()
}
