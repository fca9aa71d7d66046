/*
 * Inflates its layout and shows a loading text. It then loads the signed-in user's insights posts
 * on the IO dispatcher and writes their count into the summary. The insights button opens the
 * screen built by the galtaNo navigator for the same user id, and stopAndResetAudioUi unchecks the
 * audio toggle.
 */
package moj.feature.creatorhub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The signed-in creator's analytics, opened from REFERRER: how many posts they made, with their insights
 * behind a tap, and the tips' audio button, which [stopAndResetAudioUi] turns back off.
 */
class CreatorAnalyticsFragment : Fragment() {
    lateinit var summary: TextView
    lateinit var audio: ToggleButton
    lateinit var postInsights: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_creator_analytics, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        summary = view.requireViewById(R.id.tv_summary)
        audio = view.requireViewById(R.id.btn_audio)
        postInsights = view.requireViewById(R.id.btn_post_insights)
        summary.setText(R.string.creator_hub_loading)
        val component = requireContext().creatorHubComponent
        // Null when no one is signed in, and in that case the null is passed as is to the
        // repository and the navigator.
        val userId = component.authManagerProvider.get().getUserOrNull()?.userId
        postInsights.setOnClickListener {
            startActivity(component.galtaNoNavigatorProvider.get().createIntent(requireContext(), userId, null))
        }
        // Tied to the view's lifecycle, so the load is cancelled when the view is destroyed and
        // never writes to a view that is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            // The fetch runs off the main thread, and the summary is then set back on the main
            // thread.
            val posts = withContext(Dispatchers.IO) { component.galtaNoRepositoryProvider.get().getCreatorInsightsPosts(userId) }
            // Example: 1 post selects the plural resource's form for one, with 1 as its argument;
            // 5 posts select the other form, with 5.
            summary.text = resources.getQuantityString(R.plurals.creator_hub_posts, posts.size, posts.size)
        }
    }

    /** The tips' audio is stopped and its button shows play again. */
    fun stopAndResetAudioUi() {
        // May be called before the view exists, in which case there is no toggle to reset.
        if (::audio.isInitialized) audio.isChecked = false
    }
}
