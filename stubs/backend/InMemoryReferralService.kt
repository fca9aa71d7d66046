// Stand-in: the creator referral backend, which can't be had. It keeps the users referred and
// answers their pages from them; it refuses while `offline`.
package backend

import referral.EarnedRewardData
import referral.ReferralData
import referral.ReferralResponse
import referral.ReferredUser
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InMemoryReferralService @Inject constructor() {
    val referredUsers = mutableListOf<ReferredUser>()
    var offline = false
    var pageSize = 10

    /** The page starting at [offset]; null while offline. */
    @Synchronized
    fun fetchReferralData(offset: Int): ReferralResponse? {
        if (offline) return null
        val page = referredUsers.drop(offset).take(pageSize)
        val next = offset + page.size
        return ReferralResponse(ReferralData(EarnedRewardData(if (next < referredUsers.size) next else -1, page)))
    }
}
