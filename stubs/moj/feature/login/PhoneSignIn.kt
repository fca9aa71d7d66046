package moj.feature.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import backend.InMemoryUserService
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.postLoginPrompts.PostLoginActivity
import login.LoginListener
import models.LoginResponse
import moj.core.auth.model.LoggedInUser
import moj.feature.login.postsignup.PostSignUpActivity

/**
 * Stand-in: sign-in by phone number (sign-in is not rebuilt: no code is sent or checked). The user
 * backend's user for the typed number is signed in, or for a new number a user made by its new-user
 * call; the session is set on AuthManager, and the user goes on as after sign-in: a new user to post
 * sign-up, another to the post-login prompts (the name when the backend holds none).
 */
object PhoneSignIn {
    /** Signs in the user of [number]; null when no number was typed. */
    fun signIn(context: Context, number: String): LoginResponse? {
        val phone = number.filter(Char::isDigit).takeIf { it.isNotEmpty() } ?: return null
        val component = (context.applicationContext as FullApplication).generatedComponent() as AppComponent
        val backend = component.userServiceProvider.get() as InMemoryUserService
        val known = backend.signIn(phone)
        val user = known ?: backend.signUp(phone)
        component.authManagerProvider.get().currentUser = LoggedInUser(user.userId!!, verified = true, phoneNo = phone)
        val next = if (known == null) Intent(context, PostSignUpActivity::class.java)
        else Intent(context, PostLoginActivity::class.java).putExtra(PostLoginActivity.EXTRA_ASK_NAME, known.userName.isNullOrBlank())
        if (context !is Activity) next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(next)
        return LoginResponse(user.userId)
    }

    /** Hands [response] to the screen that asked for the sign-in: [fragment]'s parent, else its activity. */
    fun tellListener(fragment: Fragment, response: LoginResponse) {
        val listener = fragment.parentFragment as? LoginListener ?: fragment.activity as? LoginListener ?: return
        listener.onLoginSuccess(response)
        listener.onLoginComplete()
    }
}
