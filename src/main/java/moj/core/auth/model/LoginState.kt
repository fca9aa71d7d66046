/*
 * Models sign-in as three states; only LoggedIn carries a user id, and that id may be null.
 */
package moj.core.auth.model

/** Where sign-in stands: signed out, signed in as [userId], or signed in with a verified number. */
sealed class LoginState {
    object LoggedOut : LoginState()
    data class LoggedIn(val userId: String?) : LoginState()
    object Verified : LoginState()
}
