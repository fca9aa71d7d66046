/*
 * Makes one WebView the whole screen and loads the URL passed under EXTRA_URL. The intent builder
 * also packs the share app's name, a tag and optional extras.
 */
package `in`.calvirio.androidcommon.sharechatbrowser.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.browser.effects.BottomSheetData
import app.browser2.ShareApp
import ads.model.JsBridgeEncryptedData

/** The in-app browser: shows the URL it is given in a web view. */
open class InAppBrowserActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        // With no URL extra the page stays blank.
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    companion object {
        const val EXTRA_URL = "url"

        /**
         * Always targets InAppBrowserActivity itself, so a subclass such as ChallengeMeterActivity
         * needs its own builder.
         */
        fun createIntent(
            context: Context,
            url: String,
            shareApp: ShareApp,
            browserTag: String?,
            encryptedData: JsBridgeEncryptedData? = null,
            bottomSheetData: BottomSheetData? = null,
        ): Intent = Intent(context, InAppBrowserActivity::class.java)
            .putExtra(EXTRA_URL, url)
            .putExtra("share_app", shareApp.name)
            .putExtra("browser_tag", browserTag)
            .putExtra("encrypted_data", encryptedData)
            .putExtra("bottom_sheet_data", bottomSheetData)
    }
}
