/*
 * Fetches the profile viewers' first page on the IO dispatcher and saves its paging cursor and
 * entries on the view model. It then reduces the store to a single screen state. A failed fetch
 * leaves the cursor and job untouched.
 */
package profileviews.loadstate

import app.galtano.repository.ProfileViewersDataCoroutine
import app.profileviews.ProfileViewsScreenState
import app.profileviews.ProfileViewsVMState
import app.store.CoroutineLauncher
import app.store.StoreScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext
import moj.feature.creatorhub.profileViews.viewmodel.ProfileViewsListVM

/**
 * Loads the first page of viewers and opens on the guidelines (until the user has chosen whether to
 * keep the history, unless [skipGuidelines]) or on the list. No answer shows the error state.
 */
class LoadOpeningScreenCoroutine(
    private val skipGuidelines: Boolean,
    private val vm: ProfileViewsListVM,
    private val showLoading: Boolean,
    completion: Continuation<*>?,
) : suspend (StoreScope<ProfileViewsVMState>) -> Unit {
    override suspend fun invoke(store: StoreScope<ProfileViewsVMState>) {
        // With showLoading false, the current state stays on screen until the fetch ends.
        if (showLoading) CoroutineLauncher.reduce(store) { ProfileViewsVMState.of(ProfileViewsScreenState.LoadingState) }
        val repository = vm.galtaNoRepository.value
        // The fetch runs on the repository's IO dispatcher, and this action suspends until it
        // returns.
        val data = withContext(repository.schedulerProvider.io(), ProfileViewersDataCoroutine(repository, null, null))
        if (data == null) {
            // A null result means no answer was received, so the code returns before the cursor or
            // entries are touched.
            CoroutineLauncher.reduce(store) { ProfileViewsVMState.of(ProfileViewsScreenState.ErrorState) }
            return
        }
        // A missing recentVisitData gives a null cursor and an empty entry list.
        vm.cursor = data.recentVisitData?.offset
        vm.job.value = data.recentVisitData?.entries.orEmpty()
        CoroutineLauncher.reduce(store) {
            // Example: showGuidelines true with skipGuidelines true opens MainListState, not the
            // onboarding list.
            ProfileViewsVMState.of(
                if (data.showGuidelines && !skipGuidelines) ProfileViewsScreenState.OnboardingListState(data, true)
                else ProfileViewsScreenState.MainListState(data, data.historyOff, false)
            )
        }
    }
}
