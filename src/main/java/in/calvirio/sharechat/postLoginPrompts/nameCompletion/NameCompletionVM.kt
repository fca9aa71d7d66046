/*
 * Drives the name prompt. The UI pushes text through onNameChanged and calls submit or skip. It
 * observes state for the field, progress and error, and observes sideEffects for the one-time
 * Dismiss. State is a single MutableStateFlow updated by copy. Dismissal goes through a buffered
 * channel, so a Dismiss sent before the UI collects is still delivered.
 */
package `in`.calvirio.sharechat.postLoginPrompts.nameCompletion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import user.UserService
import javax.inject.Inject

/**
 * The defaults describe an empty, idle prompt. error stays null whenever nothing should be shown.
 */
data class NameCompletionState(val name: String = "", val saving: Boolean = false, val error: String? = null)

sealed class NameCompletionEffect {
    /** The name is saved (or skipped): the prompt goes. */
    object Dismiss : NameCompletionEffect()
}

/** Asks a signed-in user without a name for one, and saves it. */
class NameCompletionVM @Inject constructor(private val userService: UserService) : ViewModel() {
    private val mutableState = MutableStateFlow(NameCompletionState())
    val state: StateFlow<NameCompletionState> = mutableState
    /**
     * A channel rather than a state flow, so each Dismiss is taken by one collector and is not
     * replayed to a new collector after a configuration change.
     */
    private val effects = Channel<NameCompletionEffect>(Channel.BUFFERED)
    val sideEffects: Flow<NameCompletionEffect> = effects.receiveAsFlow()

    fun onNameChanged(name: String) {
        // Any edit clears a shown error.
        mutableState.value = mutableState.value.copy(name = name, error = null)
    }

    /** A name of two letters or more is saved; the backend's refusal stays on the prompt. */
    fun onSubmit() {
        // Trimmed before both the length check and the save. For example, "  A " becomes "A",
        // which is one letter and is rejected with the error.
        val name = mutableState.value.name.trim()
        if (name.length < 2) {
            mutableState.value = mutableState.value.copy(error = "Enter your name")
            return
        }
        viewModelScope.launch {
            // saving is true from just before the backend call until finally clears it, whether
            // the save succeeded or threw.
            mutableState.value = mutableState.value.copy(saving = true)
            try {
                userService.updateName(name)
                effects.send(NameCompletionEffect.Dismiss)
            } catch (e: Exception) {
                // The exception's message becomes the error. A null message leaves error null, so
                // nothing is shown.
                mutableState.value = mutableState.value.copy(error = e.message)
            } finally {
                mutableState.value = mutableState.value.copy(saving = false)
            }
        }
    }

    fun onSkip() {
        // Sends the same Dismiss as a successful save, but no name is stored.
        viewModelScope.launch { effects.send(NameCompletionEffect.Dismiss) }
    }
}
