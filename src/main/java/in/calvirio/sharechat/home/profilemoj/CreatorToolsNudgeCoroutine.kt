/*
 * Runs the creator-tools step of the presenter's nudge chain, reading and writing the presenter's
 * shared flags and a stored shown count. If the user is eligible, the nudge is shown and the next
 * nudge is scheduled; otherwise the nudge is marked handled and the chain moves on at once.
 */
package `in`.calvirio.sharechat.home.profilemoj

import experiment.FeatureState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CreatorToolsNudgeCoroutine(
    private val presenter: ProfilePresenterMoj,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val shownCount = presenter.prefs.getCreatorToolsNudgeShownCount()
        val isEligible = presenter.creatorEntryConfig?.isPrimaryEntryEnabled() == true ||
            presenter.creatorEntryConfig?.isSecondaryEntryEnabled() == true ||
            presenter.creatorToolsState == FeatureState.ENABLED
        // Any one of the three entry checks makes the user eligible. With a max count of 3, stored
        // counts 0 to 2 pass and a count of 3 falls through.
        if (isEligible && !presenter.creatorToolsNudgeShown && shownCount < presenter.creatorToolsNudgeMaxCount) {
            presenter.canShowNudge = false
            // The view call is not awaited, so the flags below are set before it runs.
            presenter.presenterScope.launch(presenter.dispatchers.main) {
                presenter.view?.showCreatorToolsNudge(true)
            }
            presenter.creatorToolsNudgeShown = true
            presenter.prefs.setCreatorToolsNudgeShownCount(shownCount + 1)
            presenter.creatorToolsNudgeState.isHandled = true
            presenter.creatorToolsNudgeState.isPending = false
            presenter.canShowNudge = true
            presenter.scheduleNextNudge(6000L, "showCreatorToolsNudge")
            return
        }
        presenter.creatorToolsNudgeState.isHandled = true
        presenter.creatorToolsNudgeState.isPending = false
        presenter.proceedToNextNudge("showCreatorToolsNudge", false)
    }
}
