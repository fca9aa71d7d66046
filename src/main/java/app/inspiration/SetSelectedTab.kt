/*
 * Records a tab selection in two steps. First it saves the category display names for the source
 * through the dispatcher provider, which is skipped when the provider is null. Then it reduces the
 * state to store the position, tab index, selected tab and last selected post id.
 */
package app.inspiration

import app.inspiration2.CameraNavAction
import app.model.InspirationCategory
import `in`.calvirio.camera.snap.inspiration.InspirationVM
import `in`.calvirio.camera.snap.model.InspirationState
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SetSelectedTab(
    private val ideas: List<InspirationCategory>,
    private val viewModel: InspirationVM,
    private val sourceId: String,
    private val position: Int,
    private val tabIndex: Int,
    private val selectedTab: Int,
    private val selectedPostId: String,
) {
    suspend operator fun invoke(scope: SimpleSyntax<InspirationState, CameraNavAction>){
        // joinToString uses its default comma-and-space separator, so names A and B become "A, B".
        val tabIds = ideas.joinToString { it.displayName }
        viewModel.dispatcherProvider?.saveTabIds(sourceId, tabIds)
        scope.reduce(
            SetSelectedTabReducer(position, tabIndex, selectedTab, selectedPostId)
        )
    }
    /**
     * Overwrites four fields with its constructor values; tabIndex and selectedTabIndex come from
     * separate arguments and may differ.
     */
    class SetSelectedTabReducer(
        private val position: Int,
        private val tabIndex: Int,
        private val selectedTab: Int,
        private val selectedPostId: String
    ): (SimpleContext<InspirationState>) -> InspirationState {
        override fun invoke(context: SimpleContext<InspirationState>): InspirationState {
            return context.state.copy(
                position = position,
                tabIndex = tabIndex,
                selectedTabIndex = selectedTab,
                lastSelectedPostId = selectedPostId
            )
        }
    }
}
