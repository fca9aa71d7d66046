/*
 * Opens the video-commerce web view for the given data source through the shared navigator.
 */
package `in`.calvirio.sharechat.videoplayer

import android.content.Context
import app.commerce.web.VcWebDataSource
import navigation2.NavigationUtils

internal fun openVideoCommerceCoroutine(context: Context, dataSource: VcWebDataSource) {
    NavigationUtils.Navigator.openVcWebView(context, dataSource)
}
