/*
 * Caches message metadata on the device in a thread-safe map that lives as long as this instance
 * does.
 */
package chat.local

import app.chat.message.MessageMetaData
import moj.feature.chat.core.data.repository.MessageMetaDataRepositoryImpl
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/** The metadata kept on the device, under the repository's keys (the message type, then the id). */
@Singleton
class ReportSource @Inject constructor() {
    val cache: MutableMap<String, MessageMetaData> = ConcurrentHashMap()

    fun save(messageId: String, metaData: MessageMetaData) {
        // As an expression, this when must cover every kind of MessageMetaData, so a new kind
        // needs its own key here before the code compiles.
        val key = when (metaData) {
            is MessageMetaData.PostMessageMetaData -> MessageMetaDataRepositoryImpl.key(messageId)
            is MessageMetaData.StoryMessageMetaData -> MessageMetaDataRepositoryImpl.storiesKey(messageId)
        }
        // Saving under an existing key replaces the earlier entry; the map never holds two values
        // for one key.
        cache[key] = metaData
    }
}
