/*
 * Drives the edit-profile screen through an attached view that may be null at any time, so every
 * view call is null-safe. loadProfile builds userEntity from the signed-in user, overlaid with the
 * backend profile. The typed name and bio are kept apart and only shape the completion percent.
 * checkHandle and updateProfile run their network calls on the IO dispatcher and report back on
 * the main thread in presenterScope. userEntity must be loaded before progress, handle checks,
 * saves or the links row do anything.
 */
package app.profile

import android.content.SharedPreferences
import app.analytics2.AnalyticsEventsUtil
import app.base2.ArgumentHandler
import `in`.calvirio.sharechat.R
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moj.core.auth.AuthManager
import sharechat.library.cvo.Gender
import sharechat.library.cvo.UserEntity
import user.ProfileUpdate
import user.UserService
import validation.UserNameValidator

/**
 * The edit-profile screen's presenter: loads the signed-in user's profile from the backend, checks
 * the handle as it is typed, keeps the completion and saves the changes.
 */
class EditProfilePresenter @Inject constructor(
    private val userService: UserService,
    private val authManager: AuthManager,
    private val analytics: AnalyticsEventsUtil,
    private val prefs: SharedPreferences,
) : ArgumentHandler<EditProfileView2> {
    var view: EditProfileView2? = null
        private set

    /** Runs the loads and saves; the screen hears of their results on the main thread. */
    val presenterScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** The signed-in user's profile as loaded, and as saved since. */
    var userEntity: UserEntity? = null
        private set
    /**
     * Typed text, null until the field first changes. Only progress reads it, and a save does not
     * clear it.
     */
    private var typedName: String? = null
    private var typedBio: String? = null
    private var highlighted = false
    private var handleJob: Job? = null

    override fun takeView(view: EditProfileView2) {
        this.view = view
    }

    override fun dropView() {
        view = null
        // Only the children are cancelled, so the scope stays usable when a view is taken again. A
        // cancelled load or save does not reach the view.
        presenterScope.coroutineContext.cancelChildren()
    }

    /** True for the signed-in user, whose own profile this is; null while nobody is signed in. */
    fun isSelfProfile(): Boolean? = authManager.getUserOrNull()?.let { true }

    /** The spinner shows until the profile is loaded. */
    fun initialize() {
        view?.setMojProgress(true)
    }

    fun loadProfile() {
        // With no signed-in user the screen closes; the elvis chain yields Unit when the view is
        // gone too.
        val signedIn = authManager.getUserOrNull() ?: return view?.onCloseRequested() ?: Unit
        presenterScope.launch {
            val saved = try {
                withContext(Dispatchers.IO) { userService.getProfile() }
            } catch (e: IOException) {
                view?.setMojProgress(false)
                view?.showToast(R.string.profile_load_failed)
                view?.onCloseRequested()
                return@launch
            }
            val user = UserEntity().apply {
                id = signedIn.userId
                userId = signedIn.userId
                userPic = signedIn.publicInfo?.profileUrl
                // The saved profile overrides every field except id and userId, and keeps the
                // signed-in picture when it has no image. A null profile leaves just those three
                // fields set.
                saved?.let { apply(it) }
            }
            userEntity = user
            view?.setMojProgress(false)
            view?.showProfile(user, user.handleName, true, true, true, true, user.externalLinks.orEmpty().size)
            refreshProgress()
        }
    }

    private fun UserEntity.apply(saved: ProfileUpdate) {
        userName = saved.name
        handleName = saved.handle
        saved.imageUrl?.let { userPic = it }
        bio = saved.bio
        // A missing or unrecognised gender name becomes UNKNOWN, because valueOf throws on names
        // the enum lacks.
        gender = saved.gender?.let { runCatching { Gender.valueOf(it) }.getOrNull() } ?: Gender.UNKNOWN
        dateOfBirth = saved.dateOfBirth
        externalLinks = saved.links
    }

    /** How much of the profile is filled, in percent: name, handle, bio, picture, gender and birthday. */
    fun progress(): Int {
        val user = userEntity ?: return 0
        val texts = listOf(typedName ?: user.userName, user.handleName, typedBio ?: user.bio, user.userPic, user.dateOfBirth)
        val filled = texts.count { !it.isNullOrBlank() } + if (user.gender != Gender.UNKNOWN) 1 else 0
        // Six fields share 100 by integer division. With name, handle, picture and gender set but
        // no bio or birthday, the result is 4 * 100 / 6 = 66.
        return filled * 100 / 6
    }

    private fun refreshProgress() {
        // Before the profile loads there is nothing to measure, so the view is left untouched.
        if (userEntity != null) view?.updateEditState(progress(), null, false)
    }

    fun onNameChanged(name: String) {
        typedName = name
        refreshProgress()
    }

    fun onBioChanged(bio: String) {
        typedBio = bio
        refreshProgress()
    }

    /**
     * Checks [handle] as typed: the rules first, then whether another user has it. The user's own
     * handle needs no check.
     */
    fun checkHandle(handle: String) {
        // Cancelling the running check keeps a slow answer for an older handle from overwriting
        // the newest one.
        handleJob?.cancel()
        val own = userEntity?.handleName.orEmpty()
        // The match ignores case, so an own handle "Ab" and typed "ab" need no backend call. With
        // no own handle yet, typing nothing only stops the loader.
        if (handle.equals(own, true)) {
            view?.setRightImageLoading(false)
            if (own.isNotEmpty()) view?.onHandleChecked(null, true)
            return
        }
        val error = UserNameValidator.handleError(handle)
        if (error != null) {
            view?.setRightImageLoading(false)
            view?.showInvalidHandleError(error)
            return
        }
        view?.setRightImageLoading(true)
        handleJob = presenterScope.launch {
            val available = try {
                withContext(Dispatchers.IO) { userService.isHandleAvailable(handle) }
            } catch (e: IOException) {
                // A failed call leaves null, which is shown as a generic failure rather than as a
                // taken handle.
                null
            }
            view?.setRightImageLoading(false)
            if (available == null) view?.showMessage(R.string.profile_update_failed) else view?.onHandleChecked(null, available)
        }
    }

    /**
     * Saves the profile as edited. Nothing changed closes the screen; the back key asks first
     * whether to save; a handle that breaks the rules or is taken is shown on its row.
     */
    fun updateProfile(
        name: String,
        handle: String,
        profileUrl: String?,
        gender: Gender,
        dateOfBirth: String?,
        isBackEvent: Boolean,
        bio: String,
    ) {
        val user = userEntity ?: return view?.onCloseRequested() ?: Unit
        val picture = profileUrl ?: user.userPic
        // A null stored name, handle or bio counts as empty, so an empty field over a null value
        // is no change.
        val changed = name != user.userName.orEmpty() || handle != user.handleName.orEmpty() || picture != user.userPic ||
            gender != user.gender || dateOfBirth != user.dateOfBirth || bio != user.bio.orEmpty()
        if (!changed) return view?.onCloseRequested() ?: Unit
        // Pressing back with changes only asks whether to save; nothing is saved here.
        if (isBackEvent) return view?.showProfileChangeDialog() ?: Unit
        // The handle rules are checked again before sending, because a save does not require an
        // earlier checkHandle.
        UserNameValidator.handleError(handle)?.let { return view?.showInvalidHandleError(it) ?: Unit }
        view?.setMojProgress(true)
        presenterScope.launch {
            val update = try {
                withContext(Dispatchers.IO) {
                    // The links sheet may have saved links since the profile was loaded.
                    val links = userService.getProfile()?.links ?: user.externalLinks.orEmpty()
                    // The name is trimmed but the handle is not. Gender is sent as its enum name,
                    // which apply later reads back with valueOf.
                    ProfileUpdate(name.trim(), handle, picture, bio, gender.name, dateOfBirth, links)
                        .also { userService.updateProfile(it) }
                }
            } catch (e: IOException) {
                view?.setMojProgress(false)
                view?.showMessage(R.string.profile_update_failed)
                return@launch
            } catch (e: IllegalStateException) {
                view?.setMojProgress(false)
                view?.onHandleChecked(null, false)
                return@launch
            }
            // The local entity takes the values that were sent, so a later updateProfile compares
            // against what was saved.
            user.apply(update)
            analytics.track("edit_profile_saved", mapOf("userId" to user.userId))
            view?.setMojProgress(false)
            view?.showToast(R.string.profile_updated)
            view?.onCloseRequested()
        }
    }

    /**
     * Returns false until markHandleNudgeShown has written the flag.
     */
    fun isHandleNudgeShown(): Boolean = prefs.getBoolean(KEY_HANDLE_NUDGE_SHOWN, false)

    fun markHandleNudgeShown() {
        prefs.edit().putBoolean(KEY_HANDLE_NUDGE_SHOWN, true).apply()
    }

    fun onCoachMarkShown() {
        analytics.track("edit_profile_handle_nudge", mapOf("userId" to userEntity?.userId))
    }

    fun onScreenOpened() {
        analytics.track("edit_profile_opened", mapOf("userId" to authManager.getUserOrNull()?.userId))
    }

    /** The opener's highlight is on until a field is touched. */
    fun onProfileFieldHighlighted() {
        highlighted = true
    }

    fun onFieldTouched() {
        if (!highlighted) return
        highlighted = false
        view?.resetHighlights()
    }

    /** A linked Instagram account is unlinked after asking; else the Instagram sign-in opens. */
    fun onInstagramClicked() {
        // With no linked handle the progress dialog shows; with a linked one the user is asked
        // about unlinking first.
        if (userEntity?.igHandle.isNullOrEmpty()) view?.showProgressDialog() else view?.showUnlinkInstagramDialog()
    }

    fun unlinkInstagram() {
        // Unlinking here changes only the local entity and the row; no service call is made.
        userEntity?.igHandle = null
        view?.setInstaHandle(null, true)
    }

    fun onLinksClicked() {
        userEntity?.let { view?.openSocialMediaLinks(it.userId ?: it.id) }
    }

    companion object {
        const val KEY_HANDLE_NUDGE_SHOWN = "handle_nudge_shown"
    }
}
