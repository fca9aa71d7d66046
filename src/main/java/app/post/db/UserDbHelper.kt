/*
 * Queues user inserts on the database's query executor, so the call returns before the rows are
 * written.
 */
package app.post.db

import sharechat.library.cvo.UserEntity
import sharechat.library.storage.AppDatabase

/** The local copy of users. */
class UserDbHelper(private val appDatabase: AppDatabase) {
    /** Stores [users] off the caller's thread (on the database's query executor); a profile's owner is stored the same way as any author. */
    fun insertUsersAsync(users: List<UserEntity>, isProfileUser: Boolean) {
        appDatabase.queryExecutor.execute { appDatabase.postDao().insertUsers(users) }
    }
}
