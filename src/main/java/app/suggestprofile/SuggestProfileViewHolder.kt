/*
 * Builds a horizontal row of suggested accounts for a profile and fills it from the
 * friend-suggestion service. ProfileSuggestionUtil makes the list, its adapter and a
 * SuggestionSource, and wraps them in a new holder. It then starts a main-thread coroutine that
 * adds the fetched accounts. bind later attaches the adapter and copies the holder's listener into
 * the source, which is where taps look for it.
 */
package app.suggestprofile

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.findfriends2.FindFriendsService
import app.suggestion.feed.SimilarAccount
import app.suggestion.feed.SuggestionFeedAdapter
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentView
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** The similar accounts under a profile's header: a row of suggested users ([profile]). */
class SuggestProfileViewHolder(itemView: RecyclerView) : RecyclerView.ViewHolder(itemView) {
    var profile: SuggestProfile? = null

    /** Told when a suggested user is tapped. */
    var profileListener: ProfileFragmentView? = null

    fun bind(profile: SuggestProfile) {
        // The listener is copied at bind time, so set profileListener on the holder before calling
        // bind. A later change to the holder's field does not reach the source.
        profile.source.profileListener = profileListener
        (itemView as RecyclerView).adapter = profile.source.adapter
    }
}

/** The suggestions a holder shows. */
class SuggestProfile(val source: SuggestionSource)

/** The suggestions' list ([adapter]) on a profile that is the user's own when [isSelfProfile]. */
class SuggestionSource(var requireContext: Context?, val isSelfProfile: Boolean, val adapter: SuggestionFeedAdapter) {
    var profileListener: ProfileFragmentView? = null
}

/** Makes a profile's similar accounts row and fills it from the backend's friend suggestions. */
class ProfileSuggestionUtil @Inject constructor(private val service: FindFriendsService) {
    private val scope = MainScope()

    fun setupProfileSuggestion(
        context: Context?, source: String?, title: String, isSelfProfile: Boolean, isCameraGranted: Boolean, fromLogin: Boolean,
    ): SuggestProfileViewHolder? {
        context ?: return null
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) }
        lateinit var suggestions: SuggestionSource
        // lateinit lets the tap lambda refer to suggestions before it is assigned. It is only read
        // on a tap, after the next line has set it.
        val adapter = SuggestionFeedAdapter { position, account -> suggestions.profileListener?.onUserItemClicked(position, account.userId) }
        suggestions = SuggestionSource(context, isSelfProfile, adapter)
        val holder = SuggestProfileViewHolder(list).apply { profile = SuggestProfile(suggestions) }
        scope.launch {
            // A failed request or a missing list leaves the row empty; users without an id are
            // skipped below.
            val users = runCatching { service.suggestions(null, title) }.getOrNull()?.userSuggestions.orEmpty()
            adapter.items.addAll(users.mapNotNull { user -> user.userId?.let { SimilarAccount(it, user.name) } })
            adapter.notifyDataSetChanged()
        }
        return holder
    }
}
