/*
 * Opens the destination for a tapped ad by trying three sources in turn: first the ad's launch
 * action, run as a web card, then the ad's CTA redirect URL, then the CTA redirect URL on the ad
 * layout's creative.
 */
package `in`.calvirio.sharechat.videoplayer

import ads.feed.AdData
import android.content.Context
import sharechat.library.cvo.WebCardObject
import app.webcard.WebAction

internal fun adClickCoroutine(
        context: Context,
        adData: AdData,
        fragment: VideoPlayerFragment,
) {
    val sharechatAd = adData.sharechatAd
    val action = sharechatAd?.launchAction
    if (action != null) {
        val webCardObject = WebCardObject.parse(action.toString())
        val webAction = WebAction(context, fragment.presenter.getFeedReferrer())
        webAction.handleActionDefault(webCardObject)
    } else {
        val redirectUrl = sharechatAd?.ctaMeta?.ctaRedirectUrl
        if (redirectUrl != null) {
            fragment.navigationUtils.get().openUrl(context, redirectUrl, true)
        } else {
            // This is the last fallback. If the layout, creative or URL is null, the tap does
            // nothing.
            adData.adLayout?.let { layout ->
                layout.creative?.ctaMeta?.ctaRedirectUrl?.let { url ->
                    fragment.navigationUtils.get().openUrl(context, url, true)
                }
            }
        }
    }
}
