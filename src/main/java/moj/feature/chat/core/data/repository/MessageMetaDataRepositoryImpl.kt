/*
 * Serves post and story message metadata, reading a local cache first and otherwise fetching
 * remotely. On a cache miss, the remote result is mapped to a Result2 on the IO dispatcher and
 * saved locally only if it succeeded. Cache keys join the message type and the id, and getState
 * empties the cache.
 */
package moj.feature.chat.core.data.repository

import app.chat.message.MessageMetaData
import app.concurrency.ConcurrencyProviders
import app.network3.ApiResult
import d51.ChatError
import d51.Mapper
import d51.Result2
import d51.Result2.DataSuccess
import chat.dto.ResultKey
import chat.local.ReportSource
import chat.remote.CommentFilter
import chat.repository.ChatSyncSource
import kotlinx.coroutines.withContext
import sharechat.library.cvo.chat.MessageType
import javax.inject.Inject

class MessageMetaDataRepositoryImpl @Inject constructor(
    private val messageMetaDataLocalDataSource: ReportSource,
    private val remoteDataSource: CommentFilter,
    private val schedulerProvider: ConcurrencyProviders,
    private val postMessageDataMapper: Mapper<ApiResult<ResultKey>, Result2<MessageMetaData.PostMessageMetaData, ChatError>>,
    private val storiesMessageDataMapper: Mapper<ApiResult<ResultKey>, Result2<MessageMetaData.StoryMessageMetaData, ChatError>>
) : ChatSyncSource {
    companion object {
        /**
         * For postId "42" this yields the POST type's string form, then "_42", so post and story
         * entries for one id stay apart.
         */
        fun key(postId: String) = "${MessageType.POST}_$postId"
        fun storiesKey(postId: String) = "${MessageType.STORY}_$postId"
    }

    /**
     * Empties the local cache and always reports Done.
     */
    override fun getState(): Result2.Done {
        messageMetaDataLocalDataSource.cache.clear()
        messageMetaDataLocalDataSource.cache.clear()
        return Result2.Done
    }

    override suspend fun fetchPostMetaData(messageId: String): Result2<MessageMetaData, ChatError> {
        val key = key(messageId)

        // Cached metadata is returned without a remote call.
        messageMetaDataLocalDataSource.cache[key]?.let {
            return DataSuccess(it)
        }

        // A cache hit has already returned, so this remote call runs only on a miss.
        return remoteDataSource.fetch(messageId)
            .let { result ->
                withContext(schedulerProvider.io()) {
                    postMessageDataMapper.map(result)
                }
            }
            .also { result ->
                if (result is DataSuccess) {
                    messageMetaDataLocalDataSource.save(messageId, result.value)
                }
            }
    }

    /**
     * Follows the post path but uses the story key and the story mapper.
     */
    override suspend fun fetchStoryMetaData(messageId: String): Result2<MessageMetaData, ChatError> {
        val key = storiesKey(messageId)

        messageMetaDataLocalDataSource.cache[key]?.let {
            return DataSuccess(it)
        }

        return remoteDataSource.fetch(messageId)
            .let { result ->
                withContext(schedulerProvider.io()) {
                    storiesMessageDataMapper.map(result)
                }
            }
            .also { result ->
                if (result is DataSuccess) {
                    messageMetaDataLocalDataSource.save(messageId, result.value)
                }
            }
    }
}
