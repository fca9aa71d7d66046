package app.sharehandler

import android.app.Activity
import android.content.Intent
import javax.inject.Inject
import shareinfo.PostPackageInfo

/** Where a share goes: straight to an app, or through the chooser. */
enum class ShareDestination {
    DIRECT, CHOOSER
}

/**
 * Shares a post as a send intent: its message and card, to the app of [PostPackageInfo] or through
 * the chooser. Returns the intent started, or null when nothing could take it.
 */
class PostShareUtil @Inject constructor() {

    fun sharePostTextWithDefaults(
        activity: Activity, postId: String, postPackage: PostPackageInfo, destination: ShareDestination,
        shareMessage: String, postCard: String?, adManager: Any?,
    ): Intent? = send(activity, postPackage, destination, listOfNotNull(shareMessage, postCard).joinToString("\n"))

    fun sharePostWithDefaults(
        activity: Activity, postId: String, postPackage: PostPackageInfo, destination: ShareDestination,
        shareMessage: String, postCard: String?, isAiStickerAttach: Boolean = false, adManager: Any?,
    ): Intent? = send(activity, postPackage, destination, listOfNotNull(shareMessage, postCard).joinToString("\n"))

    private fun send(activity: Activity, postPackage: PostPackageInfo, destination: ShareDestination, text: String): Intent? {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        val intent = if (destination == ShareDestination.DIRECT && postPackage.packageName != null) {
            send.setPackage(postPackage.packageName)
        } else {
            Intent.createChooser(send, null)
        }
        return runCatching { activity.startActivity(intent); intent }.getOrNull()
    }
}
