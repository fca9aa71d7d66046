/*
 * Opens the web screen through the navigator's intent, as a link would, and checks which URL loads
 * and what the page's JavaScript bridge does. open() captures the intent the navigator starts from
 * the application and builds the activity with it, so the screen sees the same extras. The first
 * test calls the bridge's methods, then reads the presenter and the analytics events. The second
 * builds the screen with no intent and expects it to finish.
 */
package `in`.calvirio.sharechat.web

import android.os.Looper
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import navigation2.NavigationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web screen, opened as the app's navigator opens a link: the page loads and its JS actions reach the presenter. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(url: String): WebViewActivity {
        NavigationUtils.openWebView(app, url)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun aLinkLoadsInTheWebViewAndTheAppPagesActionsReachThePresenter() {
        val activity = open("https://calvirio.in/shop")
        val webView = shadowOf(activity.webView)
        assertEquals("https://calvirio.in/shop", webView.lastLoadedUrl)

        // The app's own page is given the bridge under the name Android, so the cast to JsBridge
        // holds.
        val bridge = webView.getJavascriptInterface("Android") as WebViewActivity.JsBridge
        bridge.toggleFlag()
        bridge.setInt(7)
        bridge.reportId(42L)
        bridge.onWidgetClick()
        // The bridge's calls reach the presenter through the main looper, so it is idled before
        // the presenter is read.
        shadowOf(Looper.getMainLooper()).idle()
        val presenter = activity.presenter
        assertEquals(true, presenter.flag.value)
        assertEquals(7, presenter.intValue)
        assertEquals(true, presenter.widgetClicked)

        // invertFlag flips the flag set true above back to false.
        bridge.invertFlag()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, presenter.flag.value)

        // The analytics util comes from the app's generated component. The last two events must be
        // the reported id with the page URL, then the widget click with the URL.
        val analytics = ((app as FullApplication).componentManager.generatedComponent() as AppComponent).analyticsEventsUtilProvider.get()
        assertEquals(
            listOf("web_report_id" to mapOf("id" to 42L, "url" to "https://calvirio.in/shop"),
                "WIDGET_CLICKED" to mapOf("url" to "https://calvirio.in/shop")),
            analytics.events.takeLast(2).map { it.name to it.params })

        // A page from elsewhere loads without the bridge.
        val outside = shadowOf(open("https://example.org/shop").webView)
        // A page on another host loads the same way, but no interface is registered for it.
        assertEquals("https://example.org/shop", outside.lastLoadedUrl)
        assertNull(outside.getJavascriptInterface("Android"))
    }

    @Test
    fun withoutAUrlTheScreenCloses() {
        // Built with no intent, the activity has no URL and finishes during setup.
        val activity = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        assertEquals(true, activity.isFinishing)
    }
}
