/*
 * Reacts to the interstitial's close result on the profile screen. It hides the ads container,
 * removes the ad fragment, then carries on with the back navigation.
 */
package fragmentresults

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.profile.ring.hideView
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj

/** The exit interstitial ad closed ([kind] 15): its container hides, the ad is taken off and the exit goes on. */
class InterstitialCloseListener(private val fragment: ProfileFragmentMoj, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.binding?.adsContainer?.hideView()
        val manager = fragment.childFragmentManager
        // With no ad fragment attached, the removal and the back press are both skipped.
        val ad = manager.findFragmentById(R.id.ads_container) ?: return
        // Skips the removal once state is saved, since a commit then throws.
        if (!manager.isStateSaved) manager.beginTransaction().remove(ad).commit()
        fragment.activity?.onBackPressed()
    }
}
