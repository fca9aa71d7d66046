/*
 * Splits the database into an abstract set of DAO getters and an annotated Room subclass,
 * AppDatabaseImpl, whose entity list and version Room uses to generate the working class. Callers
 * hold AppDatabase and fetch DAOs through the getters, and Room supplies each getter's body.
 * Converters is registered on the subclass so that Room can store the column types it maps.
 * Analytics events are not kept here: EventDao keeps them in its own SQLite file.
 */
package sharechat.library.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import sharechat.library.cvo.ComposeEntity
import sharechat.library.cvo.ContactEntity
import sharechat.library.cvo.GroupEntity
import sharechat.library.cvo.LiveExploreEntity
import sharechat.library.cvo.NotificationDedup
import sharechat.library.cvo.NotificationEntity
import sharechat.library.cvo.PostEntity
import sharechat.library.cvo.PostMapperEntity
import sharechat.library.cvo.UserEntity
import sharechat.library.cvo.chat.ChatInfoEntity
import sharechat.library.storage.dao.ChatInfoDao
import sharechat.library.storage.dao.ComposeDraftDao
import sharechat.library.storage.dao.ContactDao
import sharechat.library.storage.dao.FollowExperimentDao
import sharechat.library.storage.dao.GroupDao
import sharechat.library.storage.dao.LiveExploreDao
import sharechat.library.storage.dao.NotificationDao
import sharechat.library.storage.dao.PostDao

/** The app's local database, as its callers see it: one getter per DAO. */
abstract class AppDatabase : RoomDatabase() {
    abstract fun getChatInfoDao(): ChatInfoDao
    abstract fun getComposeDraftDao(): ComposeDraftDao
    abstract fun getContactDao(): ContactDao
    abstract fun getFollowExperimentDao(): FollowExperimentDao
    abstract fun getGroupDao(): GroupDao
    abstract fun getLiveExploreDao(): LiveExploreDao
    abstract fun getNotificationDao(): NotificationDao
    abstract fun postDao(): PostDao
    abstract fun batchInfoDao(): sharechat.library.storage.dao.BatchInfoDao
}

/** The Room database class; Room writes its implementation, AppDatabaseImpl_Impl. */
@Database(
    entities = [
        ChatInfoEntity::class, ComposeEntity::class, ContactEntity::class, UserEntity::class,
        PostEntity::class, PostMapperEntity::class, GroupEntity::class,
        LiveExploreEntity::class, NotificationEntity::class, NotificationDedup::class,
        sharechat.library.cvo.contactsync.BatchInfoEntity::class,
    ],
    version = 133,
    exportSchema = false,
)
/**
 * Registers Converters for every entity and DAO of this database, so any LiveItem field is stored
 * as JSON text. Any change to the entities' columns needs the version raised, or Room rejects the
 * stored schema on open. With exportSchema false, no schema file is written for migration tests.
 */
@TypeConverters(Converters::class)
abstract class AppDatabaseImpl : AppDatabase()
