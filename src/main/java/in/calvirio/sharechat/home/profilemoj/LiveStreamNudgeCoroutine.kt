/*
 * Shows the live-stream creator onboarding nudge only while the presenter flag is unset and the
 * stored preference allows it. It then schedules the next nudge with a 10000 ms delay. If any
 * check fails, control goes straight to the next nudge.
 */
package `in`.calvirio.sharechat.home.profilemoj

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LiveStreamNudgeCoroutine(
    private val presenter: ProfilePresenterMoj,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val nudgeEnabled = presenter.prefs.shouldShowLiveStreamNudge()
        if (presenter.isLiveStreamCreator() && !presenter.liveStreamNudgeShown && nudgeEnabled) {
            presenter.canShowNudge = false
            presenter.presenterScope.launch(presenter.dispatchers.main) {
                presenter.view?.showLiveStreamCreatorOnBoardingNudge()
            }
            presenter.liveStreamNudgeShown = true
            presenter.prefs.markLiveStreamNudgeShown()
            presenter.scheduleNextNudge(10000L, "showLSCreatorOnBoardingNudge")
        } else {
            presenter.proceedToNextNudge("showLSCreatorOnBoardingNudge", false)
        }
    }
}
