/*
 * Runs as a suspend lambda that collects the post sign-up view model's side effects and reacts to
 * each as it arrives. A permission request asks the system for READ_MEDIA_IMAGES, and a saved
 * profile finishes the activity.
 */
package app.login.postsignup

import android.Manifest
import androidx.core.app.ActivityCompat
import kotlinx.coroutines.CoroutineScope
import moj.feature.login.postsignup.PostSignUpActivity
import moj.feature.login.postsignup.PostSignUpEffect
import moj.feature.login.postsignup.PostSignUpVM
import kotlin.coroutines.Continuation

/** Follows post sign-up's effects: the photos permission before the picker, and the end once saved. */
class ObserveSideEffects(
    private val activity: PostSignUpActivity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.`viewModel$delegate`.value as PostSignUpVM).sideEffects.collect {
            when (it) {
                PostSignUpEffect.RequestImagePermission ->
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), REQUEST_CODE)
                PostSignUpEffect.ProfileSaved -> activity.finish()
            }
        }
    }

    companion object {
        /** As the activity checks it in onRequestPermissionsResult. */
        const val REQUEST_CODE = 213
    }
}
