package moj.feature.login.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import models.LoginSource
import moj.feature.login.LoginFragment

/**
 * Stand-in: the newer sign-in screen, full screen or as a sheet (sign-in is not here). It is added
 * to the given manager with its arguments and signs a number in as [LoginFragment] does.
 */
class LoginFragmentRevamp : LoginFragment() {
    companion object {
        fun show(fragmentManager: FragmentManager, source: LoginSource, asBottomSheet: Boolean) {
            val fragment = LoginFragmentRevamp().apply {
                arguments = bundleOf("LOGIN_SOURCE" to source.name, "BOTTOM_SHEET" to asBottomSheet)
            }
            fragmentManager.beginTransaction().add(fragment, "LoginFragmentRevamp").commitAllowingStateLoss()
        }
    }
}
