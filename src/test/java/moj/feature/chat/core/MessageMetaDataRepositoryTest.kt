/*
 * Tests the chat message metadata repository in two ways. The app component's instance must return
 * post p1 and give an equal value on a second fetch. One built directly over
 * InMemoryChatMetaService uses the service's stories map and offline switch. That setup shows kept
 * entries separated by type, getState clearing them, and the errors for an offline backend and an
 * unknown id.
 */
package moj.feature.chat.core

import app.chat.message.MessageMetaData
import backend.InMemoryChatMetaService
import chat.dto.ResultKey
import chat.remote.messageMetaDataRepository
import component.AppComponent
import d51.ChatError
import d51.Result2
import `in`.calvirio.sharechat.FullApplication
import kotlinx.coroutines.runBlocking
import network.InMemoryVideoFeedService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The metadata of the posts and stories chat messages share: fetched once, then kept per type. */
@RunWith(RobolectricTestRunner::class)
class MessageMetaDataRepositoryTest {
    @Test
    fun theComponentsRepositoryFetchesAPostOnceAndKeepsIt() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as FullApplication).componentManager.generatedComponent() as AppComponent
        val repository = component.messageMetaDataRepositoryProvider.get()
        // The casts fail the test if the fetch returns an error or a non-post value.
        val post = (repository.fetchPostMetaData("p1") as Result2.DataSuccess).value as MessageMetaData.PostMessageMetaData
        assertEquals("p1", post.id)
        assertEquals(post, (repository.fetchPostMetaData("p1") as Result2.DataSuccess).value)
    }

    @Test
    fun keptEntriesAreApartByTypeAndForgottenOnReset() = runBlocking {
        val service = InMemoryChatMetaService(InMemoryVideoFeedService.seeded())
        service.stories["p1"] = ResultKey("p1", "STORY", "u1", "ann", null, "s.jpg")
        val repository = messageMetaDataRepository(service)
        assertTrue((repository.fetchPostMetaData("p1") as Result2.DataSuccess).value is MessageMetaData.PostMessageMetaData)
        // The same id as a story is not the kept post: the backend's answer is a post, not a story.
        assertEquals(Result2.Error(ChatError.NotFound), repository.fetchStoryMetaData("p1"))
        service.offline = true
        // Success while offline means the answer came from the kept entry, not the backend.
        assertTrue(repository.fetchPostMetaData("p1") is Result2.DataSuccess)
        // getState drops the kept entries: the next fetch goes to the offline backend and fails.
        repository.getState()
        // An offline backend maps to an Unknown error, while an unknown id with the backend online
        // maps to NotFound.
        assertTrue((repository.fetchPostMetaData("p1") as Result2.Error).error is ChatError.Unknown)
        service.offline = false
        assertEquals(Result2.Error(ChatError.NotFound), repository.fetchPostMetaData("nope"))
    }
}
