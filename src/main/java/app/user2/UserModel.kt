package app.user2

import sharechat.library.cvo.UserEntity

/** A user as a list shows it. */
data class UserModel(@JvmField val user: UserEntity)
