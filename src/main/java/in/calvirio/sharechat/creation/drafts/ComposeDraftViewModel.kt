/*
 * Holds the drafts screen's state. draftListState carries the listed drafts, and screenState is a
 * nullable slot for progress and open effects, which the activity resets to null once a draft is
 * opened. gson always reads the utility's current instance.
 */
package `in`.calvirio.sharechat.creation.drafts

import android.content.Context
import androidx.lifecycle.ViewModel
import app.creation.drafts.ComposeDraftUtility
import com.google.gson.Gson
import compose.draft.ComposeDraftState
import compose.draft.ComposeEffect
import `in`.calvirio.sharechat.creation.service.ComposeRepository
import kotlinx.coroutines.flow.MutableStateFlow

/** The camera drafts screen: the saved drafts, and what the screen shows or opens next. */
class ComposeDraftViewModel(
    val context: Context,
    val composeRepository: ComposeRepository,
    val composeDraftUtility: ComposeDraftUtility,
) : ViewModel() {
    val gson: Gson get() = composeDraftUtility.gson
    val draftListState = MutableStateFlow(ComposeDraftState())
    val screenState = MutableStateFlow<ComposeEffect?>(null)
}
