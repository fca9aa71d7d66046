/*
 * Declares what the country code picker's presenter calls on its screen: a context, engagement
 * tracking, toasts through ToastHost, and replacing or resetting the country list.
 */
package login.countrycode

import android.content.Context
import app.util2.CountryCodes.CountryCodeItem
import `in`.calvirio.sharechat.common.base.MvpView.MvpViewUtils
import moj.core.base.ToastHost

/** The country code picker as its presenter sees it. */
interface CountryCodeView : ToastHost {
    val screenName: String

    fun getHostContext(): Context?

    override fun getContext2(): Context? = getHostContext()

    fun trackEngagement(engagementAction: String, source: String, referrerStr: String) =
        MvpViewUtils.trackEngagement(engagementAction, source, referrerStr)

    /** Shows these countries in place of the list shown. */
    fun showCountryCodes(countryCodes: ArrayList<CountryCodeItem>)

    /** Brings the full list back to its top. */
    fun showDefaultList()
}
