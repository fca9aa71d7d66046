/*
 * Only onLoginSuccess must be implemented; the other two callbacks default to doing nothing.
 */
package login

import models.LoginResponse

/** Told how a sign-in that a screen asked for ended. */
interface LoginListener {
    fun onLoginSuccess(loginResponse: LoginResponse)
    fun onLoginComplete() {}
    fun onLoginCancelled() {}
}
