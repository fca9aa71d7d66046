package app.user2

import sharechat.library.cvo.UserEntity

/** A user as lists show one. */
data class UserModel(val user: UserEntity)
