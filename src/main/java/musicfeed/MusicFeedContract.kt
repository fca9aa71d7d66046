/*
 * Declares the presenter contract for a post grid tied to one audio track: it extends the shared
 * post action contract with a setup call and a paged fetch. A separate binder interface receives a
 * MusicFeedFragment.
 */
package musicfeed

import app.feed.base.PostActionView
import app.feed.base.PostGridView
import `in`.calvirio.sharechat.videoplayer.musicfeed.fresh.MusicFeedFragment

/** The presenter of the grid of posts made with one audio track. */
interface MusicFeedContract : PostActionView<PostGridView> {
    /** Sets the track [audioId], opened from [referrer], to page from [offset] (null: the start). */
    fun initialize(audioId: String?, referrer: String, offset: String?)

    /** Asks the backend for the page of [source] after [offset]. */
    fun fetchPosts(source: String, offset: String?)
}

/** The fragment component's injector of [MusicFeedFragment]. */
interface MusicFeedFragmentBinder {
    fun bindFragment(fragment: MusicFeedFragment)
}
