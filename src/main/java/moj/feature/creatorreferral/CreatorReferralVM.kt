/*
 * Holds the referral screen's state in an Orbit container started from a default ReferralVMState,
 * alongside the injected services, paging index, loading flag and share target. Nothing in this
 * class posts intents to the container; the fields are read and written by callers.
 */
package moj.feature.creatorreferral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.AppLogger
import appsflyer.AppsFlyerUtil
import backend.InMemoryReferralService
import datastore.AppDataStore
import moj.core.auth.AuthManager
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.container
import referral.ReferralEffect
import referral.ReferralVMState
import share.PostPackageInfo
import javax.inject.Inject

/** The creator referral screen: the users the creator referred, the reward, and sharing the referral link. */
class CreatorReferralVM @Inject constructor(
    val referralRepository: InMemoryReferralService,
    dataStore: AppDataStore,
    val authManager: AuthManager,
    val appsFlyerUtil: AppsFlyerUtil,
) : ViewModel(), ContainerHost<ReferralVMState, ReferralEffect> {
    /**
     * Bound to viewModelScope, so its work is cancelled when the view model is cleared.
     */
    override val container = viewModelScope.container<ReferralVMState, ReferralEffect>(ReferralVMState())

    /** The preferences the screen reads. */
    class Store(val dataStore: AppDataStore)

    /**
     * Wraps the injected data store; the constructor parameter itself is not kept as a property.
     */
    val store = Store(dataStore)

    /** Where the next page of referred users starts; -1 once all are loaded. */
    var index: Int = 0

    /** True while a page loads. */
    var initialized: Boolean = false

    /** The app the referral link is shared to. */
    var shareData = PostPackageInfo(null)

    /**
     * Only logs under the CreatorReferralVM tag as "event: label"; for example ("tap", "invite")
     * logs "tap: invite".
     */
    fun trackPageAction(eventName: String, label: String) = AppLogger.log("CreatorReferralVM", "$eventName: $label")
}
