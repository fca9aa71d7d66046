/*
 * Gives this environment's page addresses; getChallengeMeterUrl returns null for either flag
 * value, so every caller must handle null.
 */
package app.config4

import javax.inject.Inject

/**
 * The web pages of this environment. The environment's config service is not here, so no
 * challenge meter page is configured and callers fall back to their own.
 */
class EnvironmentSpecificUrls @Inject constructor() {
    fun getChallengeMeterUrl(landingPageShown: Boolean): String? = null
}
