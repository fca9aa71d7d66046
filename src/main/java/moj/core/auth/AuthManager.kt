package moj.core.auth

import moj.core.auth.model.LoggedInUser
import javax.inject.Inject
import javax.inject.Singleton

/** Holds the signed-in user; sign-in itself is not here, so there is none until one is set. */
@Singleton
class AuthManager @Inject constructor() {
    @Volatile
    var currentUser: LoggedInUser? = null

    fun getUserOrNull(): LoggedInUser? = currentUser

    fun isUserLoggedIn(): Boolean = currentUser != null

    fun getUser(): LoggedInUser = currentUser ?: throw IllegalStateException("No signed-in user")
}
