/*
 * Keeps the profile views screen in a StoreContainer and hands each user action to helper
 * functions run through CoroutineLauncher.launch. Besides store state it keeps the viewer list in
 * job (exposed read-only as scope), the paging cursor and isLoadingMore, which the helpers
 * receiving this view model can read and write. History changes are gated by hasInitialized: while
 * it is true, onHistoryChanged returns at once.
 */
package moj.feature.creatorhub.profileViews.viewmodel

import analytics2.EventStorage
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.galtano.repository.GaltaNoRepository
import app.onboarding.model.ViewerItem
import app.profileviews.ProfileViewsScreenState
import app.profileviews.ProfileViewsVMState
import app.store.CoroutineLauncher
import app.store.StoreContainer
import app.store.StoreHost
import app.ui.profile.ProfileCta
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import profileviews.loadstate.LoadOpeningScreenCoroutine
import profileviews.loadstate.changeHistoryStatus
import profileviews.loadstate.changeHistoryStatusLoad
import profileviews.loadstate.closeSheet
import profileviews.loadstate.handleBackPress
import profileviews.loadstate.handleListCtaClick
import profileviews.loadstate.loadMore
import profileviews.loadstate.openMainList
import user.CoreUserRepository

/** Who viewed the user's profile: the guidelines, the viewers a page at a time, and the view history switch. */
class ProfileViewsListVM(
    val galtaNoRepository: Lazy<GaltaNoRepository>,
    val analyticsUtil: Lazy<EventStorage>,
    val coreUserRepository: Lazy<CoreUserRepository>,
) : ViewModel(), StoreHost<ProfileViewsVMState> {
    /**
     * Seeded with LoadingState, so the screen shows loading until loadOpeningScreen replaces it.
     */
    override val container = StoreContainer(ProfileViewsVMState.of(ProfileViewsScreenState.LoadingState), viewModelScope)

    /** The viewers shown ([scope] is how the screen reads them). */
    val job = MutableStateFlow<List<ViewerItem>>(emptyList())
    /**
     * Read-only view for the activity; updates go through job.
     */
    val scope: StateFlow<List<ViewerItem>> = job.asStateFlow()
    /**
     * null means no further page; onListEnd then does nothing.
     */
    var cursor: String? = null
    var isLoadingMore = false

    /** Set while a change of the view history is sent; a second change waits for it. */
    var hasInitialized = false

    /**
     * skipGuidelines is forwarded unchanged: the activity passes false on first open and true on
     * the Back event.
     */
    fun loadOpeningScreen(skipGuidelines: Boolean) =
        CoroutineLauncher.launch(this, true, LoadOpeningScreenCoroutine(skipGuidelines, this, true, null))

    /** Turns the history on or off; [fromList] tells the list's switch from the guidelines' button. */
    fun onHistoryChanged(enabled: Boolean, fromList: Boolean) {
        // Takes the data from the current screen; on the loading or error screen the call is
        // ignored.
        val data = when (val screen = container.stateFlow.value.screenState) {
            is ProfileViewsScreenState.MainListState -> screen.data
            is ProfileViewsScreenState.OnboardingListState -> screen.data
            else -> return
        }
        if (hasInitialized) return
        // Set before launching, so a second tap before the launched work runs is already rejected.
        hasInitialized = true
        CoroutineLauncher.launch(this, true) {
            // The status change runs first, then the reload, which gets !enabled: turning history
            // on passes false, turning it off passes true.
            changeHistoryStatus(this, enabled, data)
            changeHistoryStatusLoad(this, this@ProfileViewsListVM, !enabled, fromList, data)
        }
    }

    /** The guidelines, opened from the list: no button at their end, back returns to the list. */
    fun openGuidelines() = CoroutineLauncher.launch(this, true) {
        (state.screenState as? ProfileViewsScreenState.MainListState)?.let { list ->
            CoroutineLauncher.reduce(this) { ProfileViewsVMState.of(ProfileViewsScreenState.OnboardingListState(list.data, false)) }
        }
    }

    /**
     * position comes from the row's bindingAdapterPosition and is forwarded unchanged, so it can
     * be -1.
     */
    fun onCtaClick(cta: ProfileCta, userId: String, position: Int) =
        CoroutineLauncher.launch(this, true) { handleListCtaClick(this, this@ProfileViewsListVM, cta, userId, position) }

    /**
     * handleBackPress decides the outcome; the activity turns its events into finish or a reload.
     */
    fun onBackPressed() = CoroutineLauncher.launch(this, true) { handleBackPress(this, this@ProfileViewsListVM) }

    fun onCloseClicked() = CoroutineLauncher.launch(this, true) { closeSheet(this) }

    fun onListClicked() = CoroutineLauncher.launch(this, true) { openMainList(this) }

    /** The next page, once the list's end is reached; none while one loads or after the last. */
    fun onListEnd() {
        // A null cursor after the last page, or isLoadingMore during a fetch, returns without
        // launching.
        if (isLoadingMore || cursor == null) return
        // Runs in viewModelScope, so the page load is cancelled when the view model is cleared.
        viewModelScope.launch { loadMore(this@ProfileViewsListVM) }
    }
}
