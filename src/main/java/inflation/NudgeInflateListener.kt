/*
 * Called by the ViewStub once it inflates; binds the new view and stores that binding in the
 * fragment's bcpStatusBinding, replacing any earlier one.
 */
package inflation

import android.view.View
import android.view.ViewStub
import app.ui.binding2.RootOnlyBinding
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj

/** The creator tools nudge stub ([kind] 1): once inflated, the fragment holds its binding. */
class NudgeInflateListener(private val fragment: ProfileFragmentMoj, private val kind: Int) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, inflated: View) {
        fragment.bcpStatusBinding = RootOnlyBinding.bind(inflated)
    }
}
