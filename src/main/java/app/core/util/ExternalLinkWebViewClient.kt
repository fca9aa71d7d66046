/*
 * Routes each link a web view follows: a link to the current page's host loads in place, and a
 * link to any other host goes to NavigationUtils.openUrl instead.
 */
package app.core.util

import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import navigation2.NavigationUtils

/** Keeps the page's own host in the web view; a link to another host opens in the in-app browser. */
class ExternalLinkWebViewClient(private val activity: Activity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // An unparsable page URL gives a null host instead of throwing.
        val pageHost = view.url?.let { runCatching { TextUrlUtils.getHost(it) }.getOrNull() }
        // Two null hosts compare equal, so a link without a host on a page without a host still
        // loads in place.
        if (request.url.host == pageHost) return false
        NavigationUtils().openUrl(activity, request.url.toString(), false)
        return true
    }
}
