/*
 * Checks that loading an SDK ad through the GAM repository turns the ad's bid data into one
 * request for the entry provider and records one request event. A fake entry provider keeps the
 * request it gets and answers ready at once, so the test can read that request straight after each
 * loadSdkAd call. The first call checks the request fields and the recorded event. The second call
 * has the test flag off and checks only that the request is still a banner request.
 */
package ads.gam.repo

import adconfig.AdConfigProvider
import adevents.AdEventManager
import adevents.AdRequestEvent
import ads.feed.AdData
import ads.model.AdPlacement
import ads3.AdHelpers
import ads6.BannerAdConfig
import ads6.CachePlacement
import ads6.GamAdDfmEntryProvider
import ads6.LoadGamAdRequestModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import moj.core.auth.AuthManager
import moj.core.auth.model.LoggedInUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadSdkAdTest {

    @Test
    fun bannerRequestIsBuiltFromTheBidAndTrackedWhenReady() = runBlocking {
        var sent: LoadGamAdRequestModel? = null
        val events = AdEventManager()
        val auth = AuthManager().apply { currentUser = LoggedInUser("u1", countryCode = "+91", phoneNo = "9000000001") }
        // Both scopes use Dispatchers.Unconfined, which starts launched work on the calling
        // thread, so the fake's copy of the request is in place by the time sent is read below.
        val repository = GamAdRepositoryImpl(
            AdConfigProvider(), auth,
            GamAdDfmEntryProvider { request, listener -> sent = request; listener.onRequestReady(request) },
            events, CoroutineScope(Dispatchers.Unconfined)
        )
        val ad = AdData(
            adNetwork = "gam", testAd = true,
            bidding = AdData.BiddingData(cpm = 1.2, gamDirectAdConfig = AdData.GamDirectAdConfig(mapOf("slot" to "top")))
        )

        LoadSdkAdContinuation.loadSdkAd(
            repository, ad, BannerAdConfig(isAdEnabled = true), "unit-1", CachePlacement("feed"), "Top", "txn-1",
            listOf("https://example.org/a"), true, AdPlacement.CHAT_LIST_TOP_STICKY_BANNER, CoroutineScope(Dispatchers.Unconfined)
        )

        val request = sent!!
        // A bid cpm of 1.2 is expected to reach the request as 2, and the enabled flag passed in
        // as true is expected to arrive as false.
        assertEquals(2, request.adCpm)
        assertEquals(4, request.requestType)
        assertEquals(false, request.baseAdConfig.isAdEnabled)
        // The phone field carries the hash of the country code and the number joined, "+91"
        // followed by "9000000001".
        assertEquals(AdHelpers.sha256Hex("+919000000001"), request.userPhone)
        // The params merge the ad's network, its cpm as text, "test" set to "1" for a test ad and
        // the slot from the direct config; the event's query string below holds the first three
        // but not the slot.
        assertEquals(mapOf("adNetwork" to "gam", "cpm" to "1.2", "test" to "1", "slot" to "top"), request.gamDirectAdConfigParams)
        assertEquals(
            listOf(AdRequestEvent(null, "unit-1", AdPlacement.CHAT_LIST_TOP_STICKY_BANNER, "adNetwork=gam&cpm=1.2&test=1")),
            events.events
        )

        // An ad that is not a test ad is still asked for as the banner it is.
        LoadSdkAdContinuation.loadSdkAd(
            repository, ad.copy(testAd = false), BannerAdConfig(isAdEnabled = true), "unit-1", CachePlacement("feed"), "Top", "txn-2",
            emptyList(), true, AdPlacement.CHAT_LIST_TOP_STICKY_BANNER, CoroutineScope(Dispatchers.Unconfined)
        )
        assertEquals(true, sent!!.isBannerAd)
    }
}
