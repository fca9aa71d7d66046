/*
 * Shows a loading text, then asks the galtaNo navigator for the signed-in user's follower info. It
 * shows the rank together with the total, or the unranked text when there is no rank.
 */
package moj.feature.creatorhub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** The signed-in creator's place on the leaderboard among the creators, opened from REFERRER. */
class FollowerAnalyticsFragment : Fragment() {
    lateinit var rank: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_follower_analytics, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rank = view.requireViewById(R.id.tv_rank)
        rank.setText(R.string.creator_hub_loading)
        val component = requireContext().creatorHubComponent
        // Cancelled along with the view, so a late result never reaches a destroyed TextView.
        viewLifecycleOwner.lifecycleScope.launch {
            val place = component.galtaNoNavigatorProvider.get()
                .fetchFollowerInfo(component.authManagerProvider.get().getUserOrNull()?.userId)
            // Example: rank 3 with total 40 fills the rank string with 3 and 40; a null rank shows
            // the unranked text, whatever the total.
            rank.text = place.rank?.let { getString(R.string.creator_hub_rank, it, place.total) }
                ?: getString(R.string.creator_hub_unranked)
        }
    }
}
