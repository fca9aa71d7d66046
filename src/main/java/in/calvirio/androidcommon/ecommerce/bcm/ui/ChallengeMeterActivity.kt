package `in`.calvirio.androidcommon.ecommerce.bcm.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/** The brand challenge meter: shows its web page in a web view. */
class ChallengeMeterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    companion object {
        const val EXTRA_URL = "url"

        fun createIntent(context: Context, url: String, referrer: String?): Intent =
            Intent(context, ChallengeMeterActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra("referrer", referrer)
    }
}
