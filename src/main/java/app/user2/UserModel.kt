package app.user2

import sharechat.library.cvo.UserEntity

/** A user as a list shows it. */
data class UserModel(@JvmField val user: UserEntity) {
    /** The all-arguments constructor as Java callers make it: the user, the rest left at their defaults (the masks). */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        user: UserEntity, p1: Any?, p2: Any?, p3: Long, p4: Boolean, p5: Boolean, p6: Boolean, p7: Any?, p8: Any?,
        p9: Any?, p10: Boolean, p11: Boolean, p12: Any?, p13: Any?, mask: Int, mask2: Int,
    ) : this(user)
}
