/*
 * Shares a profile as an in-app link, either by copying it to the clipboard or by sending it to
 * another app. Both paths build the link with profileShareLink. Both report the share through
 * trackProfileShare once the copy or send is done.
 */
package app.profile.coroutines

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj
import kotlinx.coroutines.CoroutineScope
import shareinfo.PostPackageInfo

/** The link that opens the profile of [userId] in the app. */
internal fun profileShareLink(userId: String) = "https://calvirio.in/profile/$userId"

/** The profile of [userId] copied as a link. */
class ShareProfileFallbackCoroutine(
    private val fragment: ProfileFragmentMoj,
    private val userId: String,
    private val packageInfo: PostPackageInfo,
) : suspend (CoroutineScope, Context, Activity?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, context: Context, activity: Activity?) {
        val link = profileShareLink(userId)
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("profile", link))
        // The toast shows the copied link itself as confirmation.
        Toast.makeText(context, link, Toast.LENGTH_SHORT).show()
        fragment.presenter.trackProfileShare()
    }
}

/** The profile of [userId] sent as a link to the app of [packageInfo]; the system's chooser when it is missing. */
class ShareProfileWithActivityCoroutine(
    private val fragment: ProfileFragmentMoj,
    private val userId: String,
    private val packageInfo: PostPackageInfo,
) : suspend (CoroutineScope, Context, Activity?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, context: Context, activity: Activity?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, profileShareLink(userId))
        // A null packageName gives no target, so the system chooser is used instead.
        val target = packageInfo.packageName?.let { Intent(send).setPackage(it) }
        try {
            context.startActivity(target ?: Intent.createChooser(send, null))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent.createChooser(send, null))
        }
        fragment.presenter.trackProfileShare()
    }
}
