/*
 * Binds an inflated stub's view as a UserProfileBinding and stores it in both of the fragment's
 * binding fields, so either field can be read after inflation.
 */
package app.creation.compose

import android.view.View
import android.view.ViewStub
import app.ui.binding2.UserProfileBinding
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj

/** The profile header stub ([kind] 1): once inflated, the fragment holds its binding. */
class ViewStubInflateListener(private val fragment: ProfileFragmentMoj, private val kind: Int) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        val binding = UserProfileBinding.bind(inflated)
        fragment.binding2 = binding
        fragment.userProfileBinding = binding
    }
}
