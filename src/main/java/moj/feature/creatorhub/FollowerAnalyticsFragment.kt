package moj.feature.creatorhub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The creator's followers, opened from REFERRER. */
class FollowerAnalyticsFragment : Fragment() {
    lateinit var followers: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_follower_analytics, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        followers = view.requireViewById(R.id.tv_followers)
        followers.setText(R.string.creator_hub_loading)
    }
}
