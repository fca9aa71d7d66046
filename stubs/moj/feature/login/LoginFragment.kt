package moj.feature.login

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.core.os.bundleOf
import models.LoginSource

/**
 * Stand-in: the sign-in screen (sign-in is not here). Shown over the screen that asked (or filling
 * its own screen), with its source, it has a number box and a continue button: the number is
 * signed in ([PhoneSignIn], no code is sent), the screen that asked is told, and it closes.
 */
open class LoginFragment : DialogFragment() {
    lateinit var numberInput: EditText
    lateinit var next: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        numberInput = EditText(inflater.context).apply { inputType = InputType.TYPE_CLASS_PHONE }
        next = Button(inflater.context).apply { setText(`in`.calvirio.sharechat.R.string.login_nudge) }
        next.setOnClickListener {
            val response = PhoneSignIn.signIn(requireContext(), numberInput.text.toString()) ?: return@setOnClickListener
            PhoneSignIn.tellListener(this, response)
            if (showsDialog) dismiss() else requireActivity().finish()
        }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(numberInput)
            addView(next)
        }
    }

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
