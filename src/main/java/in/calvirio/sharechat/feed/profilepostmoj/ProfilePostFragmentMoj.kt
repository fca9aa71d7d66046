package `in`.calvirio.sharechat.feed.profilepostmoj

import app.feed.base.PostGridView
import `in`.calvirio.sharechat.feed.base.BasePostGridFragment

/** The grid of a profile's posts, told when its last post goes. */
abstract class ProfilePostFragmentMoj : BasePostGridFragment<PostGridView>() {
    interface ProfilePostPresenter {
        fun onEmptyPosts()
    }

    abstract fun getProfilePostPresenter(): ProfilePostPresenter
}
