/*
 * Reduces the inspiration state to a copy whose tabIndex is zero, keeping every other field as it
 * was.
 */
package app.inspiration

import app.inspiration2.CameraNavAction
import `in`.calvirio.camera.snap.model.InspirationState
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ResetScrollOffset {
    suspend operator fun invoke(scope: SimpleSyntax<InspirationState, CameraNavAction>){
        scope.reduce(ResetScrollOffsetReducer())
    }
    /**
     * It copies whatever state is current when the reduction runs, so only tabIndex is reset.
     */
    class ResetScrollOffsetReducer: (SimpleContext<InspirationState>) -> InspirationState {
            override fun invoke(context: SimpleContext<InspirationState>): InspirationState {
                return context.state.copy(
                    tabIndex = 0
                )
            }

    }
}
