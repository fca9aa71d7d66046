package app.feature.postactions

import javax.inject.Inject

/** The user's actions on posts, which the post action sheet is given. */
class PostUserActions @Inject constructor()
