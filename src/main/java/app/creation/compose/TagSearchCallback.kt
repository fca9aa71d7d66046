/*
 * Callback pair for caption suggestions: a tag with its list position, or a user.
 */
package app.creation.compose

import app.user2.UserModel
import sharechat.library.cvo.TagSearch

/** The composer's caption suggestions: a tag or a user picked from the lists under the caption. */
interface TagSearchCallback {
    fun onTagSelected(tag: TagSearch, position: Int)

    fun onUserSelected(user: UserModel)
}
