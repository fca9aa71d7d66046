/*
 * Opens the wallet screen through the home deep link so the React host and its native modules
 * exist. The tests then take modules from the nativeModules map by name and call them directly.
 * For billing, the test sets the client's offered products and purchase between calls. Each call
 * settles a RecordingPromise only after the main looper idles. For image preloading, the test
 * passes hand-built ReadableMap and ReadableArray objects to the image module and reads back the
 * loader's prefetched requests.
 */
package moj.library.react.module

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.imageloader.ImageLoaderFactory
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import component.AppComponent
import `in`.calvirio.sharechat.FullApplication
import `in`.calvirio.sharechat.home.HomeActivity
import moj.library.react.core.RnActivity
import moj.library.react.fast_image.FastImageViewModule
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The native modules the React host makes for the wallet screen: Play purchases and image preloads. */
@RunWith(RobolectricTestRunner::class)
class ReactModulesTest {
    private val app = RuntimeEnvironment.getApplication() as FullApplication
    private val component = app.componentManager.generatedComponent() as AppComponent

    /**
     * Keeps only the last outcome. Reject stores the code and message as a Pair and drops
     * userInfo, so assertions compare code and message together.
     */
    private class RecordingPromise : Promise {
        var resolved: Any? = null
        var rejected: Pair<String, String>? = null
        override fun resolve(value: Any?) { resolved = value }
        override fun reject(code: String, message: String, userInfo: WritableMap?) { rejected = code to message }
    }

    /**
     * setup runs both activities through their full start, so the React helper and its modules
     * exist afterwards. Callers ignore the returned activity and rely only on that side effect.
     */
    private fun openWallet(): RnActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://calvirio.in/wallet"))).setup().get()
        return Robolectric.buildActivity(RnActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun purchaseIsUnpaidUnlessTheStoreOffersTheProductAndATestPaysIt() {
        openWallet()
        // This is the same provider the screen used, so the module fetched here is the one the
        // open screen registered.
        val billing = component.reactHelperProvider.get().nativeModules.getValue("InAppBilling") as InAppBillingModule
        val client = component.vgBillingUtilProvider.get().playBillingUtil.getBillingClient()

        val missing = RecordingPromise()
        billing.startPurchaseFlowV2("gems_10", "o1", missing)
        idle()
        // Before any product is offered, the flow rejects with billing_error, and the message
        // names the missing product id.
        assertEquals("billing_error" to "Product id gems_10 not found among ", missing.rejected)

        // With the product offered but no purchase set, the flow ends as user_cancelled. Only the
        // code is checked.
        client.offer(ProductDetails("gems_10"))
        val cancelled = RecordingPromise()
        billing.startPurchaseFlowV2("gems_10", "o2", cancelled)
        idle()
        assertEquals("user_cancelled", cancelled.rejected?.first)

        // With a purchase set, the promise resolves with a JSON string. Its productId,
        // purchaseToken and orderId match the Purchase arguments in that order: gems_10, t3,
        // gpa.3. Its status is success.
        client.setPurchase(Purchase(listOf("gems_10"), "t3", "gpa.3"))
        val paid = RecordingPromise()
        billing.startPurchaseFlowV2("gems_10", "o3", paid)
        idle()
        assertNull(paid.rejected)
        val json = JSONObject(paid.resolved as String)
        assertEquals(listOf("gems_10", "t3", "gpa.3", "success"), listOf("productId", "purchaseToken", "orderId", "status").map(json::getString))
    }

    /**
     * This minimal ReadableMap wraps a Kotlin map. getMap wraps nested maps the same way, so
     * headers can be a plain mapOf. Because the class is named Map, it shadows Kotlin's Map in
     * this file, which is why the wrapped type is fully qualified.
     */
    private class Map(private val values: kotlin.collections.Map<String, Any>) : ReadableMap {
        override fun hasKey(name: String) = name in values
        override fun getString(name: String) = values[name] as String
        @Suppress("UNCHECKED_CAST")
        override fun getMap(name: String): ReadableMap = Map(values[name] as kotlin.collections.Map<String, Any>)
        override fun keys() = values.keys
    }

    @Test
    fun preloadQueuesEachSourceWithItsHeaders() {
        openWallet()
        val module = component.reactHelperProvider.get().nativeModules.getValue("FastImageView") as FastImageViewModule
        val sources = listOf(
            Map(mapOf("uri" to "https://example.invalid/a.png", "headers" to mapOf("Authorization" to "t"))),
            Map(mapOf("uri" to "data:image/png;base64,AAAA")),
        )
        // The array implements only size and getMap, which are the calls the module must make to
        // read each source.
        module.preload(object : ReadableArray {
            override fun size() = sources.size
            override fun getMap(index: Int): ReadableMap = sources[index]
        })
        idle()
        // takeLast(2) keeps just this preload's two requests, in the order the sources were given.
        val requests = ImageLoaderFactory.getImageLoader(app).prefetched.takeLast(2)
        // The data URI is queued as the part after its comma, while the first source keeps its
        // full uri. Only the first source carried headers, and they arrive unchanged.
        assertEquals(listOf<Any>("https://example.invalid/a.png", "AAAA"), requests.map { it.data })
        assertEquals(mapOf("Authorization" to "t"), requests[0].headers)
    }
}
