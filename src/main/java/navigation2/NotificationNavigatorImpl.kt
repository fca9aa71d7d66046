/*
 * Starts the collaborator preview with the post, author and collaborator ids as extras. It clears
 * the app's posted notifications once the list refreshes.
 */
package navigation2

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import moj.feature.collaboration.ui.CollaboratorPreviewActivity
import navigation.NotificationNavigator

/** The notifications list's navigator: from the app's context, as its view model outlives screens. */
class NotificationNavigatorImpl(private val context: Context) : NotificationNavigator {
    override fun navigateToCollaborator(postId: String, authorId: String, collaboratorId: String) {
        // The new-task flag is always set, because the held context need not be an Activity.
        context.startActivity(Intent(context, CollaboratorPreviewActivity::class.java)
            .putExtra("POST_ID", postId).putExtra("AUTHOR_ID", authorId).putExtra("COLLABORATOR_ID", collaboratorId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun onRefreshDone() {
        // cancelAll removes every notification this app posted, not only the ones in the list.
        NotificationManagerCompat.from(context).cancelAll()
    }
}
