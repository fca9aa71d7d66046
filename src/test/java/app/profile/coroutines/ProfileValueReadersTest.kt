/*
 * Tests readers built on two different AppDataStore classes, and CheersBalanceAnimator.
 * LikedFeedPrivacyManager reads yellow-dot flags through its PreferenceManager, and
 * ProfileYellowDotReader asks the manager. PreferenceValueReader reads one typed key from a named
 * preference file with a fallback. CheersBalanceAnimator toggles two MutableState flags based on a
 * cheers entity.
 */
package app.profile.coroutines

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.livestream.model3.SelfProfileCheersEntity
import datastore.AppDataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import scheduler.SchedulerProvider

/** The profile's stored-flag readers and the cheers balance animation, run as the profile would run them. */
@RunWith(RobolectricTestRunner::class)
class ProfileValueReadersTest {

    @Test
    fun yellowDotsReadTheirFlagsAndAMissingFlagIsNotClicked() = runBlocking {
        val store = AppDataStore(RuntimeEnvironment.getApplication())
        val manager = LikedFeedPrivacyManager(LikedFeedPrivacyManager.PreferenceManager(store))
        // Only the like-icon flag is written, so the profile flag stays missing.
        store.storeValue("common_sharechat_prefv2", "likedFeedLikeIconYellowDot", true)
        assertEquals(true, manager.isLikeYellowDotClicked())
        // An unwritten flag reads as false.
        assertEquals(false, ProfileYellowDotReader(manager).isProfileYellowDotClicked())
    }

    @Test
    fun preferenceReaderReadsTheStoredBooleanOrItsFallback() = runBlocking {
        val store = moj.library.datastore.datastore.AppDataStore(RuntimeEnvironment.getApplication(), SchedulerProvider())
        // The flag is written straight through DataStore's edit under key seen, not through
        // PreferenceValueReader. The read below therefore sees the raw stored value.
        store.dataStore.getPreference("profile_prefs", false).edit { it[booleanPreferencesKey("seen")] = true }
        assertEquals(true, PreferenceValueReader(store, "profile_prefs", "seen", false).read())
        // A missing key returns the fallback, here a String.
        assertEquals("none", PreferenceValueReader(store, "profile_prefs", "other", "none").read())
    }

    /**
     * Records every assignment, so the order of changes is checked and not just the final value.
     */
    private class Recorded(initial: Boolean) : MutableState<Boolean> {
        val values = mutableListOf<Boolean>()
        override var value: Boolean = initial
            set(v) { field = v; values.add(v) }
    }

    /** The sale animation hides the balance, shows the sale, then swaps back; without a sale nothing moves. */
    @Test
    fun cheersSaleAnimationSwapsTheBalanceAndBack() = runBlocking {
        val primary = Recorded(true)
        val secondary = Recorded(false)
        // Without a sale, neither state is assigned.
        CheersBalanceAnimator(SelfProfileCheersEntity(showCheersSaleAnimation = false), primary, secondary).animate()
        assertEquals(emptyList<Boolean>(), primary.values)
        CheersBalanceAnimator(SelfProfileCheersEntity(showCheersSaleAnimation = true), primary, secondary).animate()
        assertEquals(listOf(false, true), primary.values)
        assertEquals(listOf(true, false), secondary.values)
    }
}
