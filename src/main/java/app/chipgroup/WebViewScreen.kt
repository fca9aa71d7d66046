/*
 * Shows a web page by building a WebView by hand and adding it to the activity's compose_page
 * container. It reaches the activity through the ComposerImpl's context, and it stops quietly when
 * that context is not an Activity or the container is absent. The view gets JavaScript, the given
 * client and a WebBridge, and then loads the URL.
 */
@file:JvmName("WebViewScreenKt")

package app.chipgroup

import android.app.Activity
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.common.model.BridgeDetail
import app.common.model.UrlDetails
import compose.runtime.ComposerImpl
import `in`.calvirio.sharechat.R

/**
 * A web page in a web view on the composing screen's page, titled [title]; the page's script reaches
 * the app through the bridge (its user and campaign) and can close the page ([onComplete]).
 */
fun WebViewScreen(
    modifier: Modifier,
    title: String,
    urlDetails: UrlDetails,
    bridgeDetail: BridgeDetail,
    onPageLoaded: Any?,
    client: WebViewClient,
    chromeClient: Any?,
    onComplete: () -> Unit,
    composer: Composer,
    changed: Int,
    mask: Int,
) {
    // This cast requires the composer to be a ComposerImpl; any other Composer throws
    // ClassCastException here, before anything is shown.
    val activity = (composer as ComposerImpl).context as? Activity ?: return
    val page = activity.findViewById<ViewGroup>(R.id.compose_page) ?: return
    if (title.isNotEmpty()) activity.title = title
    val webView = WebView(activity)
    webView.settings.javaScriptEnabled = true
    webView.webViewClient = client
    // Page script reaches the bridge as a global named by the platform string, and it can call
    // only the @JavascriptInterface methods below.
    webView.addJavascriptInterface(WebBridge(bridgeDetail, onComplete), bridgeDetail.platform)
    webView.loadUrl(urlDetails.url)
    page.addView(webView)
}

/** What the page's script may call. */
class WebBridge(private val bridge: BridgeDetail, private val onComplete: () -> Unit) {
    @JavascriptInterface
    fun getUserId(): String = bridge.entryPoint.hiltEntryPoint.userRepository.currentUser?.userId.orEmpty()

    @JavascriptInterface
    fun getCampaignId(): String = bridge.entryPoint.campaignId.orEmpty()

    /**
     * Android runs bridge calls on its own background thread, so onComplete runs there and not on
     * the main thread.
     */
    @JavascriptInterface
    fun close() = onComplete()
}
