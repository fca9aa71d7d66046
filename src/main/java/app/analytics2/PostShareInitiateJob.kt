/*
 * Builds and stores a share-start event for a post. The raw id may carry an entity type after an
 * underscore, so it is split into a bare id and a type number. Any exception thrown while building
 * or storing the event is passed to recordException and then dropped, so callers never see it.
 */
package app.analytics2

import android.text.TextUtils
import app.event2.PostEvent
import app.eventutil.checkEventScope
import app.logging.recordException
import app.model.Referrer
import kotlinx.coroutines.CoroutineScope
import sharechat.library.cvo.PostEntity
import sharechat.library.cvo.util.getTagData

suspend fun PostEventUtil.PostShareInitiateJob(
    scope: CoroutineScope,
    postIdRaw: String,
    post: PostEntity,
    activity: String,
    launchedViaDeepLink: Boolean,
    shareVia: String,
    referrer: Referrer,
) {
    try {
        // Uses getUser, not getUserOrNull, so a missing user surfaces inside the try and is caught
        // below.
        val userId = authManager.getUser().userId
        // An id of the form "<id>_<number>" carries the entity type after the underscore
        val splitId = postIdRaw.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // For "123_4" the id is "123"; for "abc" or "a_b_1" the raw id is kept whole.
        val postIdFinal = if (splitId.size == 2 && TextUtils.isDigitsOnly(splitId[1])) {
            splitId[0]
        } else {
            postIdRaw
        }
        val postEntityType = if (splitId.size == 2 && TextUtils.isDigitsOnly(splitId[1])) {
            // A digit run too long for an Int makes toInt throw, so no event is tracked and the
            // exception is recorded.
            splitId[1].toInt()
        } else {
            0
        }
        val postId = post.postId
        val postMeta = post.meta
        val mediaType = post.postType.typeValue
        checkEventScope(scope)
        val appVersionCode = 240204L
        val localLanguage = post.postLanguage
        val creatorId = post.authorId
        val tagId = post.getTagData()?.tagId
        val connectionData = applicationUtils.getConnectionData()
        // A post counts as a repost whenever it carries a repost entity.
        val isRepost = post.repostEntity != null
        val postEvent = PostEvent(postId, postIdFinal, activity, postMeta,
            postEntityType, launchedViaDeepLink, mediaType, appVersionCode, localLanguage,
            creatorId, tagId, userId, connectionData, isRepost, shareVia, referrer, post.adsBiddingInfo?.adsUuid)
        eventStorage.trackEvent(postEvent)
    } catch (e: Exception) {
        recordException(scope, e, false)
    }
}
