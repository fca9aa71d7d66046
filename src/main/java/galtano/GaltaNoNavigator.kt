/*
 * Builds an intent that opens the post insights fragment inside the generic fragment launcher,
 * with the post id and source in its argument bundle.
 */
package galtano

import android.content.Context
import android.content.Intent
import android.os.Bundle
import `in`.calvirio.sharechat.common.base.fragmentLauncher.FragmentLauncherActivity
import javax.inject.Inject

/** Opens the creator's screens about a post. */
class GaltaNoNavigator @Inject constructor() {
    /** The insights page of [postId], opened from [source]. */
    fun getPostInsightsIntent(context: Context, postId: String, source: String): Intent =
        Intent(context, FragmentLauncherActivity::class.java)
            .putExtra(FragmentLauncherActivity.EXTRA_FRAGMENT, "app.galtano.PostInsightsFragment")
            .putExtra(FragmentLauncherActivity.EXTRA_ARGS, Bundle().apply {
                // These keys are plain strings, so the receiving side must read exactly POST_ID
                // and SOURCE.
                putString("POST_ID", postId)
                putString("SOURCE", source)
            })
}
