/*
 * Turns the backend's answer about a shared post or story into results for the chat repository.
 * fetch wraps the service call in an ApiResult. Each mapper accepts only answers of its own type
 * and translates failures through errorOf. messageMetaDataRepository joins the service, a fresh
 * cache and both mappers into one repository.
 */
package chat.remote

import app.network3.ApiResult
import chat.dto.ResultKey
import javax.inject.Inject

/** The backend's message metadata: asked for a shared post's or story's id. */
class CommentFilter @Inject constructor(private val service: ChatMetaService) {
    /**
     * Only IOException is caught and becomes ApiResult.Error. Any other exception, coroutine
     * cancellation included, leaves fetch unchanged.
     */
    suspend fun fetch(messageId: String): ApiResult<ResultKey> = try {
        // A null answer is reported as Failure with code 404, which errorOf later reads as
        // NotFound.
        service.fetchMessageMeta(messageId)?.let { ApiResult.Success(it) } ?: ApiResult.Failure(404, null)
    } catch (e: java.io.IOException) {
        ApiResult.Error(e)
    }
}

/** The backend's call for a shared post's or story's metadata; null when it knows none. */
interface ChatMetaService {
    suspend fun fetchMessageMeta(id: String): ResultKey?
}

/** The answer read as a post's metadata; a story's answer, a refusal or an error is a [d51.ChatError]. */
class PostMessageDataMapper : d51.Mapper<ApiResult<ResultKey>, d51.Result2<app.chat.message.MessageMetaData.PostMessageMetaData, d51.ChatError>> {
    override fun map(input: ApiResult<ResultKey>) = when (input) {
        is ApiResult.Success -> if (input.data.type == "POST") d51.Result2.DataSuccess(input.data.let {
            app.chat.message.MessageMetaData.PostMessageMetaData(it.id, it.authorId, it.authorName, it.caption, it.mediaUrl)
        }) else d51.Result2.Error(d51.ChatError.NotFound)
        else -> d51.Result2.Error(errorOf(input))
    }
}

class StoryMessageDataMapper : d51.Mapper<ApiResult<ResultKey>, d51.Result2<app.chat.message.MessageMetaData.StoryMessageMetaData, d51.ChatError>> {
    override fun map(input: ApiResult<ResultKey>) = when (input) {
        is ApiResult.Success -> if (input.data.type == "STORY") d51.Result2.DataSuccess(input.data.let {
            // A story's metadata takes no caption, so the answer's caption is dropped.
            app.chat.message.MessageMetaData.StoryMessageMetaData(it.id, it.authorId, it.authorName, it.mediaUrl)
        }) else d51.Result2.Error(d51.ChatError.NotFound)
        else -> d51.Result2.Error(errorOf(input))
    }
}

/**
 * Example: Failure(500) gives Server(500) and Failure(404) gives NotFound. Error keeps its
 * exception in Unknown, and any other ApiResult gives NoNetwork.
 */
internal fun errorOf(result: ApiResult<*>): d51.ChatError = when (result) {
    is ApiResult.Failure -> if (result.code == 404) d51.ChatError.NotFound else d51.ChatError.Server(result.code)
    is ApiResult.Error -> d51.ChatError.Unknown(result.exception)
    else -> d51.ChatError.NoNetwork
}

/** The chat's metadata repository over [service], with the mappers of posts and stories. */
fun messageMetaDataRepository(service: ChatMetaService): chat.repository.ChatSyncSource =
    moj.feature.chat.core.data.repository.MessageMetaDataRepositoryImpl(chat.local.ReportSource(), CommentFilter(service),
        app.concurrency.ConcurrencyProviders(), PostMessageDataMapper(), StoryMessageDataMapper())
