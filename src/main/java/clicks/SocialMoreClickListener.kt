package clicks

import android.view.View
import `in`.calvirio.sharechat.home.profilemoj.ProfileFragmentMoj
import sharechat.library.cvo.UserEntity

/** The social links' "more" ([kind] 6): the sheet of all of [user]'s links. */
class SocialMoreClickListener(private val fragment: ProfileFragmentMoj, private val kind: Int, private val user: UserEntity) : View.OnClickListener {
    override fun onClick(view: View) = fragment.openSocialMediaLinks(user.userId ?: user.id)
}
