/*
 * Detaches the given ComposeView from the profile binding's root when invoked, which lets it serve
 * as a no-argument callback.
 */
package `in`.calvirio.sharechat.home.profilemoj

import androidx.compose.ui.platform.ComposeView
import app.ui.binding2.UserProfileBinding

internal class RemoveComposeViewAction(
    private val binding: UserProfileBinding,
    private val composeView: ComposeView
) : Function0<Unit> {
    override fun invoke() {
        binding.root.removeView(composeView)
    }
}
