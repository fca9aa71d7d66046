/*
 * Holds the post sign-up form in one StateFlow and sends one-off effects through a buffered
 * channel. Each action runs in its own coroutine on the view model's scope, so slow availability
 * checks can overlap. Each check writes its result only if the name or handle it was made for is
 * still current. Submit saves the trimmed name, the handle and the picture through the user
 * service.
 */
package moj.feature.login.postsignup

import analytics2.EventStorage
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notification.NotificationListEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import login2.ProfileIntent
import user.ProfileUpdate
import user.UserService
import javax.inject.Inject

/** The new user's profile as it is being set up: name, handle (and whether it is free), picture. */
data class PostSignUpState(
    val name: String = "",
    val handle: String = "",
    val handleAvailable: Boolean? = null,
    val suggestions: List<String> = emptyList(),
    val imageUrl: String? = null,
    val saving: Boolean = false,
    val error: String? = null,
)

sealed class PostSignUpEffect {
    /** The picker needs the photos permission first. */
    object RequestImagePermission : PostSignUpEffect()
    object ProfileSaved : PostSignUpEffect()
}

/** Post sign-up's view model: suggests handles from the name, checks them, and saves the profile. */
class PostSignUpVM @Inject constructor(
    private val userService: UserService,
    private val eventStorage: EventStorage,
) : ViewModel() {
    private val mutableState = MutableStateFlow(PostSignUpState())
    val state: StateFlow<PostSignUpState> = mutableState
    /**
     * With BUFFERED, send returns without waiting for a collector until the buffer fills.
     * receiveAsFlow gives each effect to only one collector, and effects sent while nobody
     * collects wait in the buffer.
     */
    private val effects = Channel<PostSignUpEffect>(Channel.BUFFERED)
    val sideEffects: Flow<PostSignUpEffect> = effects.receiveAsFlow()

    fun onAction(intent: ProfileIntent) {
        viewModelScope.launch {
            when (intent) {
                is ProfileIntent.NameChanged -> {
                    mutableState.update { it.copy(name = intent.name) }
                    // The suggestions are checked with the service one after another, and a failed
                    // check counts as taken. For example, "Ana Ruiz" yields anaruiz, ana_ruiz and
                    // ana.ruiz, and only those reported free are kept.
                    val free = suggestionsFor(intent.name).filter { runCatching { userService.isHandleAvailable(it) }.getOrDefault(false) }
                    mutableState.update { if (it.name == intent.name) it.copy(suggestions = free) else it }
                }
                is ProfileIntent.TrackNameEvent -> eventStorage.trackEvent(NotificationListEvent("post_signup_name", intent.name, null, SCREEN))
                is ProfileIntent.CheckHandleAvailability -> {
                    // Clearing handleAvailable to null makes Submit refuse to save while this
                    // check is still running.
                    mutableState.update { it.copy(handle = intent.handle, handleAvailable = null, error = null) }
                    // A handle outside the pattern counts as not free without asking the service:
                    // "ab" is too short and "Ana" has an upper-case letter, so both give false.
                    val free = HANDLE.matches(intent.handle) &&
                        runCatching { userService.isHandleAvailable(intent.handle) }.getOrDefault(false)
                    mutableState.update { if (it.handle == intent.handle) it.copy(handleAvailable = free) else it }
                }
                is ProfileIntent.ProfileImageSelected -> mutableState.update { it.copy(imageUrl = intent.imageUrl) }
                is ProfileIntent.PickImage -> effects.send(PostSignUpEffect.RequestImagePermission)
                is ProfileIntent.Submit -> submit()
            }
        }
    }

    private suspend fun submit() {
        val current = mutableState.value
        // handleAvailable must be exactly true; null (unchecked or still checking) and false both
        // stop the save.
        if (current.name.isBlank() || current.handleAvailable != true) {
            mutableState.update { it.copy(error = "Choose a name and a free handle") }
            return
        }
        mutableState.update { it.copy(saving = true, error = null) }
        try {
            userService.updateProfile(ProfileUpdate(current.name.trim(), current.handle, current.imageUrl))
            mutableState.update { it.copy(saving = false) }
            effects.send(PostSignUpEffect.ProfileSaved)
        } catch (e: Exception) {
            // On failure the exception's message, which may be null, becomes the error, and no
            // effect is sent.
            mutableState.update { it.copy(saving = false, error = e.message) }
        }
    }

    companion object {
        const val SCREEN = "PostSignUpActivity"
        /**
         * Three to twenty-four lowercase letters, digits, dots or underscores.
         */
        private val HANDLE = Regex("[a-z0-9._]{3,24}")

        /** Handles made of the name's words: joined, with an underscore, with a dot. */
        fun suggestionsFor(name: String): List<String> {
            // Lowercasing first and then splitting on every run of other characters turns "Jo
            // Ann-Lee" into ["jo", "ann", "lee"].
            val words = name.lowercase().split(Regex("[^a-z0-9]+")).filter { it.isNotEmpty() }
            if (words.isEmpty()) return emptyList()
            // A single word makes all three joins equal, and distinct keeps one of them. For "Jo"
            // that one is "jo", whose two characters fail the three-character minimum, so the list
            // is empty.
            return listOf(words.joinToString(""), words.joinToString("_"), words.joinToString(".")).distinct()
                .filter { HANDLE.matches(it) }
        }
    }
}
