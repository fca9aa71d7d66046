/*
 * Opens the shop screen for the given data source through the shared navigator.
 */
package `in`.calvirio.sharechat.videoplayer

import android.content.Context
import app.commerce.web.MojShopDataSource
import navigation2.NavigationUtils

internal fun openMojShopCoroutine(context: Context, dataSource: MojShopDataSource) {
    NavigationUtils.Navigator.openShop(context, dataSource)
}
