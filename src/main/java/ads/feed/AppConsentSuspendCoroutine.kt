package ads.feed

import c1.z5_2

/**
 * Suspending function that directly calls [z5_2.d] on the given [consentState].
 *
 * @param consentState The consent sheet state to act on.
 */
public suspend fun appConsentSuspend(consentState: z5_2){
    // Unlike appConsentDelay, d is called at once with no wait.
    consentState.d()
}
