package adconfig

import ads.config.FullScreenAdsConfig
import javax.inject.Inject
import javax.inject.Singleton

/** The ads config as last received; none until the ad service sends one (it is not here). */
@Singleton
class AdConfigProvider @Inject constructor() {
    @Volatile
    private var adsConfig: AdsConfig? = null

    fun getAdsConfig(): AdsConfig? = adsConfig

    fun setAdsConfig(config: AdsConfig?) {
        adsConfig = config
    }
}

/** The full-screen ad rules of each exit placement. */
data class AdsConfig(
    val tagFeedExitFullScreenAdsConfig: FullScreenAdsConfig? = null,
    val exploreScreenExitFullScreenAdsConfig: FullScreenAdsConfig? = null,
    val othersProfileExitFullScreenAdsConfig: FullScreenAdsConfig? = null,
    val notificationExitFullScreenAdsConfig: FullScreenAdsConfig? = null,
)
