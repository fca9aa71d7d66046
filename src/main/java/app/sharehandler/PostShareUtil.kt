/*
 * Shares a post by starting a plain-text ACTION_SEND intent, either aimed at one app's package or
 * wrapped in the system chooser. The public methods differ only in the text they send. The two
 * defaults methods join the message with the optional card, while sharePost sends the post id.
 * sharePost calls back onShared only when the start succeeded. Every path ends in send, which
 * turns a failure to start into a null result.
 */
package app.sharehandler

import android.app.Activity
import android.content.Intent
import app.model.Referrer
import javax.inject.Inject
import sharepackage.SharePackage
import sharing.ShareCallback
import videosharing.VideoSharingRevampVariant
import shareinfo.PostPackageInfo

/** Where a share goes: straight to an app, or through the chooser; a screen that shares is told where its share went. */
interface ShareDestination {
    /**
     * The Kind values inherit this empty default, so telling them of a share does nothing.
     */
    fun onShareEvent(shareVia: String?) {}

    /**
     * The enum implements the interface so that its two values can be passed around as
     * ShareDestination.
     */
    enum class Kind : ShareDestination { DIRECT, CHOOSER }

    companion object {
        @JvmField
        val DIRECT: ShareDestination = Kind.DIRECT

        @JvmField
        val CHOOSER: ShareDestination = Kind.CHOOSER
    }
}

/**
 * Shares a post as a send intent: its message and card, to the app of [PostPackageInfo] or through
 * the chooser. Returns the intent started, or null when nothing could take it.
 */
class PostShareUtil @Inject constructor() {

    /**
     * Joins with a newline and drops a null card: "Hi" with "card" sends "Hi\ncard", while "Hi"
     * alone sends "Hi".
     */
    fun sharePostTextWithDefaults(
        activity: Activity, postId: String, postPackage: PostPackageInfo, destination: ShareDestination,
        shareMessage: String, postCard: String?, adManager: Any?,
    ): Intent? = send(activity, postPackage, destination, listOfNotNull(shareMessage, postCard).joinToString("\n"))

    fun sharePostWithDefaults(
        activity: Activity, postId: String, postPackage: PostPackageInfo, destination: ShareDestination,
        shareMessage: String, postCard: String?, isAiStickerAttach: Boolean = false, adManager: Any?,
    ): Intent? = send(activity, postPackage, destination, listOfNotNull(shareMessage, postCard).joinToString("\n"))

    /** Shares the post [postId] to the app of [sharePackage], or through the chooser when it names none. */
    fun sharePostDirectly(activity: Activity, postId: String, sharePackage: SharePackage, callback: ShareCallback, shareSource: String,
                          referrer: Referrer, landingExperience: VideoSharingRevampVariant) =
        sharePost(activity, postId, sharePackage, callback, shareSource, referrer, true, landingExperience)

    fun sharePost(activity: Activity, postId: String, sharePackage: SharePackage, callback: ShareCallback, shareSource: String,
                  referrer: Referrer, direct: Boolean = false, landingExperience: VideoSharingRevampVariant) {
        val destination = if (direct) ShareDestination.DIRECT else ShareDestination.CHOOSER
        // A failed start returns null, so the callback hears nothing of it.
        if (send(activity, PostPackageInfo(sharePackage.packageName), destination, postId) != null) callback.onShared(postId)
    }

    private fun send(activity: Activity, postPackage: PostPackageInfo, destination: ShareDestination, text: String): Intent? {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // A direct share needs a package; with none, it falls back to the chooser. Any other
        // ShareDestination also goes to the chooser, since only DIRECT is checked.
        val intent = if (destination == ShareDestination.DIRECT && postPackage.packageName != null) {
            send.setPackage(postPackage.packageName)
        } else {
            // A null title leaves the chooser's heading to the system.
            Intent.createChooser(send, null)
        }
        // Any exception from starting, such as no app matching the intent, is caught and gives
        // null instead of the intent.
        return runCatching { activity.startActivity(intent); intent }.getOrNull()
    }
}
