/*
 * Holds what the tag feed screen shares: the injected Gson and CameraNavigator, its log and screen
 * names, and a ScreenReferrer read from the ARG_REFERRER argument. That referrer turns into a
 * ShareSource when the screen shares. Two MojTagFragment extensions handle a missing tag and the
 * first page of the pager.
 */
package `in`.calvirio.sharechat.feed.tagmoj

import androidx.fragment.app.Fragment
import app.ralratia.CameraNavigator
import app.tagfeed.TagFeedView
import com.google.gson.Gson
import `in`.calvirio.sharechat.feed.lensmoj.ShareSource
import javax.inject.Inject

/**
 * Base of the tag feed screen: its names in logs and analytics, the referrer it hands on, its json and camera
 * navigator (injected by the fragment component), and its presenter, which lets the view go with the view.
 */
abstract class TagFeedBaseFragment<V> : Fragment() {
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var cameraNavigator: CameraNavigator

    abstract val logTag: String

    open val currentScreenName: String
        get() = logTag

    /** This screen, opened from the ARG_REFERRER argument. */
    val screenReferrer: ScreenReferrer
        get() = ScreenReferrer(currentScreenName, arguments?.getString("ARG_REFERRER"))

    abstract fun getMvpPresenter(): TagFeedView

    override fun onDestroyView() {
        // Dropped before super.onDestroyView, while the view still exists.
        getMvpPresenter().dropView()
        super.onDestroyView()
    }

    /** A screen as the next one is told of it: its name, where it was opened from, and what on it led there. */
    data class ScreenReferrer(val screen: String, val previous: String?, val source: String? = null) {
        fun withSource(source: String) = copy(source = source)

        /**
         * Example: screen "tag" with postId "p9" gives ShareSource("tag:p9"), and a null postId
         * gives just "tag"; previous and source are left out.
         */
        fun toReferrer(postId: String?) = ShareSource(listOfNotNull(screen, postId).joinToString(":"))
    }
}

/** A tag feed opened with neither a tag id nor a name: it says so and closes. */
fun MojTagFragment.showInvalidTagError() {
    showToast(getString(`in`.calvirio.sharechat.R.string.tag_not_found))
    // With no activity attached, only the toast shows.
    activity?.finish()
}

/** Tells the page first shown that it is picked, as a tab change does. */
fun MojTagFragment.onViewPagerReady() {
    (tagFeedAdapter?.getFragment(binding.viewPager.currentItem) as? app.tagfeed.ActionCallback)?.onAction()
}
