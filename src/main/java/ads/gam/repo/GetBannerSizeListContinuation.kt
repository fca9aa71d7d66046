/*
 * Forwards a placement's banner size lookup to the repository's ad config provider.
 */
package ads.gam.repo

import ads.feed.AdPlacement

suspend fun GamAdRepositoryImpl.getBannerSizeList(placement: AdPlacement): MutableList<Array<Int>> {
    return adConfigProvider.getBannerSizeList(placement)
}
