/*
 * Opens in-app destinations from links; a shop link becomes a navigation call, with the url and
 * referrer wrapped in a shop data source.
 */
package deeplink

import android.content.Context
import app.commerce.web.MojShopDataSource
import navigation2.NavigationUtils
import javax.inject.Inject

/** Opens the app's own deep links. */
class DeepLinkUtils @Inject constructor() {
    /** A shop link: the shop screen on [url], from [referrer]. */
    fun openMojShopNative(context: Context, url: String, referrer: String?) {
        NavigationUtils.Navigator.openShop(context, MojShopDataSource(url, referrer))
    }
}
