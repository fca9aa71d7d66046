/*
 * Handles back press by posting CameraNavAction.Idle as a side effect, leaving the Orbit state
 * unchanged.
 */
package app.inspiration

import app.inspiration2.CameraNavAction
import `in`.calvirio.camera.snap.model.InspirationState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class OnBackPress {
    suspend operator fun invoke(scope: SimpleSyntax<InspirationState, CameraNavAction>){
        scope.postSideEffect(CameraNavAction.Idle)
    }
}
