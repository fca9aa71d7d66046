/*
 * Thin use cases over LiveStreamManager. The two checkers read its volatile flags on every call,
 * so they return whatever was last set there, with no backend call.
 */
package app.livestream.usecase2

import app.livestream4.LiveStreamManager

/** The creator's pre-go-live configs, from the live backend. */
class GetPreGoLiveUseCase(val liveStreamRepo: LiveStreamManager)

/** What the creator may use on the live screen, from the live backend. */
class LivePermissionChecker(val liveStreamRepo: LiveStreamManager)

/** Whether the live spot (paid promotion) is offered. */
class GetLiveSpotConfigUseCase(private val liveStreamRepo: LiveStreamManager) {
    /**
     * Nothing is cached, so a flag changed later is seen on the next call.
     */
    fun isLiveSpotEnabled(): Boolean = liveStreamRepo.liveSpotEnabled
}

/** Whether the creator may see the splash before going live. */
class SplashEligibilityChecker(private val liveStreamRepo: LiveStreamManager) {
    fun isEligible(): Boolean = liveStreamRepo.splashEligible
}
