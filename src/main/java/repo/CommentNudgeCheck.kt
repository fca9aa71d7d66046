/*
 * Counts each nudge check in a persisted counter and fetches a comment nudge from the service only
 * on every Nth check, where N is read from remote config. The stored count is read and then
 * incremented before the config is consulted, so every call advances the counter even when no
 * request is made. The service payload is returned on success; a skipped check or a failed request
 * gives null.
 */
package repo

import com.google.gson.reflect.TypeToken
import app.comment.model.CommentConfig
import app.comment.model.CommentNudgeResponse
import app.network3.ApiResult
import util.recordCrash

class CommentNudgeCheck(
    private val repository: CommentRepository,
    private val force: Boolean,
    private val entityId: String,
    private val entityType: String,
    private val userId: String,
) {

    suspend fun checkForCommentNudge(): CommentNudgeResponse? {
        // Get current count
        val count = repository.dataStore.appDataStore.readValue(
            "common_sharechat_prefv2",
            "COMMENT_NUDGE",
            1
        ) ?: 1


        // increement count and update datastore
        repository.dataStore.appDataStore.storeValue(
            "common_sharechat_prefv2",
            "COMMENT_NUDGE",
            count + 1
        )

        // Read nudge config
        val nudgeConfig: CommentConfig? = try {
            // The anonymous TypeToken subclass keeps the generic type at runtime so the config
            // lookup can deserialize into CommentConfig.
            val type = object : TypeToken<CommentConfig?>() {}.type
            repository.configManager.internal.getConfig(
                "commentConfig",
                false,
                type
            )
        } catch (t: Throwable) {
            // A failed config read is recorded and treated as no config, so the default interval
            // below applies.
            recordCrash(t, false)
            null
        }
        // Defaults to 1, which makes every unforced check call the service. With reiteration 3 and
        // stored counts 1, 2, 3, only the third check fetches.
        val reiteration = nudgeConfig?.nudgeConfig?.reiteration ?: 1
        // Call the API only when count is a multiple of reiteration and the flag is not set
        if ((count % reiteration) == 0 && !force) {
            // Call API
            val result = repository.commentService.fetchNudge(entityId, entityType, userId)
            return if (result is ApiResult.Success) {
                result.data
            } else {
                null
            }
        }
        return null
    }

}
