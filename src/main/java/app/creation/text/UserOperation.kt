package app.creation.text

import app.user2.UserModel

/** A user added to ([added] true) or removed from the post's tags. */
data class UserOperation(val user: UserModel, val added: Boolean)
