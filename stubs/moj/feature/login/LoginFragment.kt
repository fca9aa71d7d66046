package moj.feature.login

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.core.os.bundleOf
import models.LoginSource

/**
 * Stand-in: the sign-in screen (sign-in is not here). It is added to the given manager with its
 * source and shows nothing.
 */
open class LoginFragment : Fragment() {
    companion object {
        fun show(fragmentManager: FragmentManager, source: LoginSource) {
            val fragment = LoginFragment().apply { arguments = bundleOf("LOGIN_SOURCE" to source.name) }
            fragmentManager.beginTransaction().add(fragment, "LoginFragment").commitAllowingStateLoss()
        }

        /** The sign-in asked from the screen that [data] names. */
        fun showLogin(fragmentManager: FragmentManager, data: app.model.LoginNavigationData) {
            val fragment = LoginFragment().apply { arguments = bundleOf("LOGIN_REFERRER" to data.referrer) }
            fragmentManager.beginTransaction().add(fragment, "LoginFragment").commitAllowingStateLoss()
        }
    }
}
