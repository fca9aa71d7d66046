/*
 * Holds the app-wide ads config and answers banner-size queries from it. setAdsConfig swaps in a
 * whole new config, and every later read sees that config. Until one is set, getAdsConfig returns
 * null and getBannerSizeList returns an empty list. Each size pair is copied into a new
 * two-element array, so (320, 50) becomes [320, 50], and every call builds a fresh mutable list
 * that the caller owns.
 */
package adconfig

import ads.config.FullScreenAdsConfig
import ads.model.AdPlacement
import javax.inject.Inject
import javax.inject.Singleton

/** The ads config as last received; none until the ad service sends one (it is not here). */
@Singleton
class AdConfigProvider @Inject constructor() {
    /**
     * Volatile, so a config set on one thread is seen by readers on other threads without a lock;
     * the field is only ever replaced as a whole.
     */
    @Volatile
    private var adsConfig: AdsConfig? = null

    fun getAdsConfig(): AdsConfig? = adsConfig

    /** The banner sizes (width, height) the config allows at [placement]; none when it names none. */
    fun getBannerSizeList(placement: AdPlacement): MutableList<Array<Int>> =
        adsConfig?.bannerSizes?.get(placement)?.map { arrayOf(it.first, it.second) }?.toMutableList() ?: mutableListOf()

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
    val bannerSizes: Map<AdPlacement, List<Pair<Int, Int>>>? = null,
)
