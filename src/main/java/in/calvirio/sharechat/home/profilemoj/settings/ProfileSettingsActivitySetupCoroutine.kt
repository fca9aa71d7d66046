/*
 * Drives the settings screen from the view model's state flow. The activity must call this in a
 * coroutine, because collecting a StateFlow suspends for as long as that coroutine lives. Each
 * state the view model publishes is turned into a UI action: a toast and possibly closing, a
 * rebuilt list, a redraw, a number verification step, or finishing.
 */
package `in`.calvirio.sharechat.home.profilemoj.settings

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import decoration.SpacingItemDecoration
import `in`.calvirio.video.lite.R
import kotlinx.coroutines.launch
import app.profile.settings.ProfileSettingsOptionClickHandler
import util.showToast

internal suspend fun ProfileSettingsActivity.setupCoroutine() {
    viewModel.uiStateFlow.collect { state ->
        when (state) {
            is ProfileSettingsState.Error -> {
                // A null message falls back to the generic error string.
                val message = state.message ?: getString(R.string.oopserror)
                showToast(this, message, 0)
                // The view model's load failure sets this flag to true, so a failed load closes
                // the screen after the toast.
                if (state.finishActivity) {
                    finish()
                }
            }
            is ProfileSettingsState.Success -> {
                val items = state.items.toMutableList()
                // The spacer and footer are appended to a copy, not the state's own list.
                items.add(SettingsItem.Spacer())
                // The footer row goes below the spacer only when the activity has one.
                val footer = footerItem
                if (footer != null) {
                    items.add(footer)
                }
                val spacing = resources.getDimensionPixelOffset(R.dimen.size16)
                val recyclerView = binding.recyclerView
                // Each Success state gets a new adapter instead of an update to the old one.
                recyclerView.adapter = ProfileSettingsAdapter(items, ProfileSettingsOptionClickHandler(this))
                // The guard adds the spacing once, because the same RecyclerView gets a Success
                // state again after every reload and extra decorations would stack the spacing.
                if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(SpacingItemDecoration(spacing, spacing))
                val model = viewModel
                // This runs on every Success state, so the "shown" event is tracked again on each
                // reload.
                if (model.shouldShowBadge()) {
                    model.viewModelScope.launch(model.schedulerProvider.io()) {
                        model.analyticsEventsUtil.trackCreatorToolsEvent("shown")
                    }
                }
            }
            is ProfileSettingsState.RefreshList -> {
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            is ProfileSettingsState.NumberVerification -> {
                // This waits until the activity is at least started before verification begins.
                lifecycleScope.launchWhenStarted { startNumberVerification() }
            }
            is ProfileSettingsState.Finish -> {
                finish()
            }
            else -> Unit
        }
    }
}
