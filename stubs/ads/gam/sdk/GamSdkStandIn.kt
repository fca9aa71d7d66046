/*
 * Stand-in for the Google Ad Manager SDK, which is not rebuilt: it takes each request and fills nothing,
 * so no ad, impression or click ever follows the request being built.
 */
package ads.gam.sdk

import ads6.GamAdDfmEntryProvider
import ads6.GamAdEventListener2
import ads6.LoadGamAdRequestModel
import javax.inject.Inject

/** The ad server's answer to a request. */
data class AdResponseInfo(val responseId: String?)

class NoFillGamAdDfmEntryProvider @Inject constructor() : GamAdDfmEntryProvider {
    override fun showDfmAd(requestModel: LoadGamAdRequestModel, listener: GamAdEventListener2) {
        listener.onRequestReady(requestModel)
    }
}
