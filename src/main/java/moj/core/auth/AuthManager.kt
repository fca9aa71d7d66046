/*
 * Keeps the signed-in user in memory and derives a LoginState whenever the user is set, so
 * collectors of loginStateListener see every change.
 */
package moj.core.auth

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import moj.core.auth.model.LoggedInUser
import moj.core.auth.model.LoginState
import javax.inject.Inject
import javax.inject.Singleton

/** Holds the signed-in user; sign-in itself is not here, so there is none until one is set. */
@Singleton
class AuthManager @Inject constructor() {
    @Volatile
    var currentUser: LoggedInUser? = null
        set(value) {
            field = value
            // Verification is checked before the plain signed-in case, so a verified user reports
            // Verified without an id, and setting null reports LoggedOut.
            loginStateFlow.value = when {
                value == null -> LoginState.LoggedOut
                value.verified -> LoginState.Verified
                else -> LoginState.LoggedIn(value.userId)
            }
        }

    /**
     * Starts at LoggedOut to match the null initial user, since the property initializer bypasses
     * the setter.
     */
    private val loginStateFlow = MutableStateFlow<LoginState>(LoginState.LoggedOut)

    /** The sign-in state now and each change of it. */
    val loginStateListener: StateFlow<LoginState> get() = loginStateFlow

    fun getUserOrNull(): LoggedInUser? = currentUser

    fun isUserLoggedIn(): Boolean = currentUser != null

    fun getUser(): LoggedInUser = currentUser ?: throw IllegalStateException("No signed-in user")
}
