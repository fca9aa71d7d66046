/*
 * Writes values with AppDataStore.storeValue and reads them back with readValue, imported as
 * readTyped, which takes the wanted type as a type argument.
 */
package app.profile.coroutines

import org.robolectric.RuntimeEnvironment
import app.profile.coroutines.readValue as readTyped
import datastore.AppDataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The typed reader opens the same store the app writes through AppDataStore. */
@RunWith(RobolectricTestRunner::class)
class ReadValueCoroutineTest {
    @Test
    fun readsWhatTheStoreWroteAndRefusesOtherTypes() = runBlocking {
        val store = AppDataStore(RuntimeEnvironment.getApplication())
        store.storeValue("profile_prefs", "visits", 3)
        assertEquals(3, store.readTyped<Int>("profile_prefs", "visits", 0))
        // A missing key returns the default of the requested type.
        assertEquals(7L, store.readTyped<Long>("profile_prefs", "missing", 7L))
        assertThrows(IllegalArgumentException::class.java) {
            // assertThrows takes a plain lambda, so the suspending read needs its own runBlocking.
            runBlocking { store.readTyped<StringBuilder>("profile_prefs", "visits", null) }
        }
        // Makes Unit the result of runBlocking, as a JUnit test method must return void.
        Unit
    }
}
