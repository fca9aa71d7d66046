/*
 * Holds two click listeners for the tag feed fragment: one shows a challenge's rules in a dialog,
 * and the other starts video creation.
 */
package tagfeed

import android.app.AlertDialog
import android.view.View
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.feed.tagmoj.MojTagFragment
import sharechat.library.cvo.ChallengeDetails

/** Shows the challenge's rules whole. */
class RulesClickListener(private val fragment: MojTagFragment, private val rules: String, private val details: ChallengeDetails) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The title is the challenge's own label when present, otherwise the app's default string;
        // the OK button only closes the dialog.
        AlertDialog.Builder(v.context).setTitle(details.challengeRulesLabel ?: fragment.getString(R.string.challenge_rules))
            .setMessage(rules).setPositiveButton(android.R.string.ok, null).show()
    }
}

/** The create button: the camera opens under the tag once the media permission is there. */
class CreateVideoClickListener(private val fragment: MojTagFragment) : View.OnClickListener {
    /**
     * The presenter call is wrapped in fragment.runWhenOnline with false, so whether the camera
     * step runs is up to that method.
     */
    override fun onClick(v: View) = fragment.runWhenOnline(v.context, false) { fragment.presenter.onCameraPermissionGranted() }
}
