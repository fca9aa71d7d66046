package ads.feed

import c1.z5_2
import kotlinx.coroutines.delay

/**
 * Suspending function that waits 2000 milliseconds and then calls [z5_2.d] on the given [consentState].
 *
 * @param consentState The consent sheet state to act on.
 */
public suspend fun appConsentDelay(consentState: z5_2){
    // Cancelling the coroutine during this wait means d is never called.
    delay(2000L) // 2 seconds
    consentState.d()
}
