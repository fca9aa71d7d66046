/*
 * Exercises the Room DAOs of a test database from DatabaseFactory, plus one check that the app
 * component's appDatabase provider gives a single instance. Rows go in through DAO inserts where
 * the entities allow. The user, post and post_mapper tables are filled with raw SQL on the open
 * helper, with fixed values for the columns they require. Each test then asserts the ordering,
 * filtering, replace-on-conflict and update behaviour that the DAO queries show.
 */
package sharechat.library.storage

import org.robolectric.RuntimeEnvironment
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sharechat.library.cvo.ComposeEntity
import sharechat.library.cvo.ContactEntity
import sharechat.library.cvo.FeedType
import sharechat.library.cvo.GroupEntity
import sharechat.library.cvo.LiveExploreEntity
import sharechat.library.cvo.LiveItem
import sharechat.library.cvo.NotificationDedup
import sharechat.library.cvo.NotificationEntity
import sharechat.library.cvo.PostEntity
import sharechat.library.cvo.PostMapperEntity
import sharechat.library.cvo.UserEntity
import sharechat.library.cvo.chat.ChatInfoEntity

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh database, and close runs
     * after each one.
     */
    private val db = DatabaseFactory.getTestDatabase(RuntimeEnvironment.getApplication())

    @After
    fun close() = db.close()

    @Test
    fun appComponentHandsOutOneDatabaseThatKeepsDrafts() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as FullApplication
        val component = app.generatedComponent() as AppComponent
        val appDb = component.appDatabase.get()
        // Two get calls return the same object, so the component hands out one database.
        assertSame(appDb, component.appDatabase.get())
        val dao = appDb.getComposeDraftDao()
        dao.insert(ComposeEntity().apply { id = 5; category = "CAMERA"; composeDraft = "{}" })
        assertEquals(listOf(5L), dao.getCameraComposeDrafts().map { it.id })
        // This database is separate from db and not covered by the After hook, so it is closed
        // here.
        appDb.close()
    }

    @Test
    fun composeDraftsCountSavedUploadsAndUpdateClearsFailure() = runBlocking {
        val dao = db.getComposeDraftDao()
        fun draft(time: Long, cat: String, saved: Boolean, failed: Boolean) =
            ComposeEntity().apply { id = time; category = cat; isSaved = saved; isFailed = failed }
        // Ids serve as times. Draft 1 is a saved failed upload, 2 a fresh upload and 3 a saved
        // camera draft. Only one of the two saved drafts counts, and the latest is 2, not 3, so
        // draft 3 is skipped by both queries.
        dao.insert(draft(1, "UPLOADING", true, true))
        dao.insert(draft(2, "UPLOADING", false, false))
        dao.insert(draft(3, "CAMERA", true, false))
        assertEquals(1, dao.getSavedDraftsCount())
        assertEquals(1, dao.getCountOfFailedUploads())
        assertEquals(2L, dao.getLatestComposeDraft()!!.id)
        // Passing true for draft 1 clears its failed flag, so the failed-upload count drops from 1
        // to 0.
        dao.update(1, "t", true)
        assertEquals(0, dao.getCountOfFailedUploads())
        // Deleting ids 1 and 3 leaves only draft 2.
        dao.deleteComposeDraftsById(listOf(1, 3))
        assertEquals(listOf(2L), dao.loadAllComposeEntities().map { it.id })
    }

    @Test
    fun chatInfoOrdersNullTimestampsLastAndSkipsBlocked() = runBlocking {
        val dao = db.getChatInfoDao()
        fun chat(id: String, time: Long?, blocked: Boolean?) =
            ChatInfoEntity().apply { buid = id; chatTimestamp = time; isBlocked = blocked }
        // getAllChatInfo orders b (time 10), then c (5), then a (null): newest first, with null
        // timestamps last.
        dao.insertChatInfo(listOf(chat("a", null, null), chat("b", 10, false), chat("c", 5, null)))
        assertEquals(listOf("b", "c", "a"), dao.getAllChatInfo().map { it.buid })
        assertEquals(listOf("c", "a"), dao.getLatestXUnBlockedEntries()!!.map { it.buid })
        // The message update also sets a's time to 20, which moves it ahead of b.
        dao.updateChatInfoMessage("a", "hi", 20)
        assertEquals("a", dao.getAllChatInfo().first().buid)
        // Inserting one entity whose buid already exists fails, so this insert does not replace on
        // conflict.
        assertTrue(runCatching { dao.insertChatInfo(chat("a", 1, null)) }.isFailure)
    }

    @Test
    fun contactsJoinUsersWithBadgedUsersFirst() {
        val dao = db.getContactDao()
        dao.insert(listOf(
            ContactEntity().apply { mobile = "1"; contactName = "Ann"; isShareChatUser = true; shareChatUserId = "u1" },
            ContactEntity().apply { mobile = "2"; contactName = "Bob"; isShareChatUser = true; shareChatUserId = "u2" },
            ContactEntity().apply { mobile = "3"; contactName = "Cy" },
        ))
        // Raw SQL supplies the two user rows: u1 with no badge name and u2 with one. The other
        // columns get fixed values.
        db.openHelper.writableDatabase.execSQL("INSERT INTO user (id, userName, randomBadgeName, isFollowing, isFollowed, enableReshare, appVersion, isInShareChat, followsMe, shareableChat) VALUES ('u1', 'ann', NULL, 0, 0, 0, 0, 1, 0, 0), ('u2', 'bob', 'star', 0, 0, 0, 0, 1, 0, 0)")
        val users: List<UserEntity> = dao.loadAllShareChatContactEntitiesForPagination(0)
        // u2 comes first because it has a badge name. The returned UserEntity takes its name and
        // phone from the matching contact row, not from the user row.
        assertEquals(listOf("u2", "u1"), users.map { it.id })
        assertEquals("Bob", users.first().name)
        assertEquals("2", users.first().phone)
        // Only contact 3, the one not flagged as a user, comes back as unsynced.
        assertEquals(listOf("3"), dao.loadAllUnsyncedContactEntities(10).map { it.mobile })
        // With true, two of the three contacts come back, matching the two flagged as users.
        assertEquals(2, dao.loadAllContactEntities(true).size)
        assertNull(dao.loadContactEntityWithPhoneNumber("9"))
    }

    @Test
    fun followFeedFollowsMapperOrderForItsType() {
        val posts = listOf("p1", "p2", "p3").map { PostEntity().apply { postId = it } }
        val sql = db.openHelper.writableDatabase
        // Posts are inserted with id and postType only, and postType takes its default enum name.
        posts.forEach { sql.execSQL("INSERT INTO post (id, postType) VALUES (?, ?)", arrayOf(it.postId, it.postType.name)) }
        // Mapper rows go in as p3 then p1 for the following feed, with p2 under PROFILE. Every
        // sort value is 0.
        listOf("p3" to FeedType.VIDEO_FOLLOWING_FEED, "p1" to FeedType.VIDEO_FOLLOWING_FEED, "p2" to FeedType.PROFILE).forEach { (p, t) ->
            sql.execSQL("INSERT INTO post_mapper (postId, Type, tagId, groupId, genreId, genreVideo, ascendingSortValue, savedTimeInSec, isZabardastiPost) VALUES (?, ?, '', '', '', 0, 0, 0, 0)", arrayOf(p, t.name))
        }
        val dao = db.getFollowExperimentDao()
        // The feed follows mapper order p3, p1, not post order, and leaves out p2 because its type
        // differs. The count is 2 and the first entry is p3.
        assertEquals(listOf("p3", "p1"), dao.getFollowFeed(FeedType.VIDEO_FOLLOWING_FEED, 0).map { it.postId })
        assertEquals(2, dao.getFollowFeedCount(FeedType.VIDEO_FOLLOWING_FEED))
        assertEquals("p3", dao.getFirstMapperEntity(FeedType.VIDEO_FOLLOWING_FEED)!!.postId)
        val last: PostMapperEntity = dao.getLastMapperEntity(FeedType.VIDEO_FOLLOWING_FEED)!!
        assertEquals(FeedType.VIDEO_FOLLOWING_FEED, last.feedType)
        // A type with no mapper rows gives null, not an exception.
        assertNull(dao.getFirstMapperEntity(FeedType.LENS_FEED))
    }

    @Test
    fun groupsAreReplacedByGroupId() {
        val dao = db.getGroupDao()
        dao.insert(GroupEntity().apply { groupId = "g"; name = "old" })
        // The second insert with the same groupId replaces the first, so only the new name
        // remains.
        dao.insert(GroupEntity().apply { groupId = "g"; name = "new" })
        assertEquals(listOf("new"), dao.loadGroups(0).map { it.name })
        dao.deleteGroupById("g")
        assertNull(dao.loadGroup("g"))
    }

    @Test
    fun liveFeedIsReplacedWholeAndKeepsItsPayload() = runBlocking {
        val dao = db.getLiveExploreDao()
        fun item(id: String, pos: Int) = LiveExploreEntity().apply { this.id = id; this.pos = pos }
        dao.insertLiveFeed(listOf(item("old", 0)))
        // The old item is deleted before b and a are stored. getLiveFeed orders them by pos, so a
        // (1) comes before b (2).
        dao.deleteOldAndInsertLiveFeed(listOf(item("b", 2), item("a", 1)))
        assertEquals(listOf("a", "b"), dao.getLiveFeed().map { it.id })
        dao.updateFeedPayload("a", LiveItem("s1", "Title"))
        // A null id in the list is accepted without error. b gets the ENDED status.
        dao.updateEndedFeedItems(listOf("b", null), "ENDED")
        val feed = dao.getLiveFeed()
        assertEquals("Title", feed[0].payload!!.title)
        assertEquals("ENDED", feed[1].itemStatus)
    }

    @Test
    fun notificationsPutUngroupedFirstAndDedupByKey() = runBlocking {
        val dao = db.getNotificationDao()
        fun notif(u: String, time: Long, count: Int?) = NotificationEntity().apply {
            uuid = u; type = "7"; subType = "1"; notifCreatedTimeMs = time; totalItemCount = count; shouldShow = true
        }
        // a has no item count, b has 3 and c has 1. getNotificationsByTypes drops b and lists the
        // rest newest first. getNotifications keeps all three, with b last.
        dao.insert(notif("a", 1, null)); dao.insert(notif("b", 2, 3)); dao.insert(notif("c", 3, 1))
        assertEquals(listOf("c", "a"), dao.getNotificationsByTypes(listOf("7")).map { it.uuid })
        assertEquals(listOf("c", "a", "b"), dao.getNotifications(7, subTypes = listOf(1)).map { it.uuid })
        // Only a and c come back from the unread query. The set comparison ignores their order.
        assertEquals(setOf("a", "c"), dao.getUnreadNotificationCount(0, false, true).toSet())
        dao.markAllNotificationRead(true)
        // After everything is marked read, the query for shown notifications returns none.
        assertTrue(dao.getShowedNotificationsByTypeAndSubType(listOf("7"), true).isEmpty())

        // Dedup timestamps are in seconds. An entry 90000 s old, which is 25 hours, is still found
        // by its id, while an unknown id gives an empty list.
        val now = System.currentTimeMillis() / 1000
        dao.insertNotificationDedup(NotificationDedup().apply { notifId = "old"; timeStamp = now - 90000 })
        assertEquals(1, dao.getNotificationFromDeDup("old").size)
        assertTrue(dao.getNotificationFromDeDup("other").isEmpty())
    }
}
