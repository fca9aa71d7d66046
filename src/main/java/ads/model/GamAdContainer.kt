/*
 * Holds what one ad request filled, in mutable nullable slots that all start empty.
 * GamAdRepositoryImpl.setEventCallback fills bannerAd, and toString lists all four slots.
 */
package ads.model

import ads6.BannerAdWrapper
import ads6.GamDirectAd
import ads6.NativeAdContent

/** What an ad request filled: a native ad, a direct-sold one (or its alternate), or a banner. */
class GamAdContainer {
    var nativeAd: NativeAdContent? = null
    var gamDirectAd: GamDirectAd? = null
    var alternateGamDirectAd: GamDirectAd? = null
    var bannerAd: BannerAdWrapper? = null

    override fun toString(): String =
        "GamAdContainer(nativeAd=$nativeAd, gamDirectAd=$gamDirectAd, alternateGamDirectAd=$alternateGamDirectAd, bannerAd=$bannerAd)"
}
