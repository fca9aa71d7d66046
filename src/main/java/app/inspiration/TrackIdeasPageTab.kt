/*
 * Forwards the state's last selected post id and the given post id to trackIdeasTab; state is not
 * changed.
 */
package app.inspiration

import app.inspiration2.CameraNavAction
import `in`.calvirio.camera.snap.inspiration.InspirationVM
import `in`.calvirio.camera.snap.model.InspirationState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class TrackIdeasPageTab(
    private val viewModel: InspirationVM,
    private val postId: String
) {
    suspend operator fun invoke(scope: SimpleSyntax<InspirationState, CameraNavAction>){
        viewModel.dispatcherProvider?.trackIdeasTab(scope.state.lastSelectedPostId,postId)
    }
}
