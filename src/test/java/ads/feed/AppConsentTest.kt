/*
 * Checks that appConsentSuspend makes its object visible at once, while appConsentDelay leaves it
 * hidden at 1.5 s and visible once the call returns.
 */
package ads.feed

import c1.z5_2
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Example of the ad consent sheet's openers: at once, or after two seconds. */
class AppConsentTest {
    @Test
    fun consentSheetOpensAtOnceOrAfterTwoSeconds() = runBlocking {
        val now = z5_2()
        appConsentSuspend(now)
        assertTrue(now.isVisible)

        val later = z5_2()
        val opening = async { appConsentDelay(later) }
        // Checking between the start and the await proves the wait itself, not just the final
        // state.
        delay(1500)
        assertFalse(later.isVisible)
        opening.await()
        assertTrue(later.isVisible)
    }
}
