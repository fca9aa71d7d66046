/*
 * Loads the next page of referred users and appends it to the list already shown. vm.index holds
 * the page offset, and vm.initialized works as an in-flight flag, so overlapping calls are dropped
 * until the reducer clears it.
 */
package zalvizo

import moj.feature.creatorreferral.CreatorReferralVM
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import referral.ReferralEffect
import referral.ReferralScreenState
import referral.ReferralVMState
import referral.ReferredUsersData

internal suspend fun SimpleSyntax<ReferralVMState, ReferralEffect>.loadMoreData(vm: CreatorReferralVM) {
    val currentIndex = vm.index
    // An index of -1 stops paging, and a true flag means another fetch is still running.
    if (currentIndex == -1 || vm.initialized)
        return
    vm.initialized = true
    val result = vm.referralRepository.fetchReferralData(currentIndex)
    val loadMEarnedRewardData = result?.data?.earnedRewardData
    val swipeDownNudgeBoolean =
        vm.store.dataStore.readValue("common_sharechat_prefv2", "zalviZoSwipeDownNudge", true)
            ?: true
    reduce {
        // The flag is cleared inside the reducer, so it is also reset when the result carries no
        // reward data.
        vm.initialized = false
        if (loadMEarnedRewardData != null) {
            // The returned offset becomes the index for the next call.
            vm.index = loadMEarnedRewardData.offset
            val urlList: MutableList<ReferredUsersData> = mutableListOf()
            (state.screenState as? ReferralScreenState.ZalviZoData)?.let {
                urlList.addAll(it.paginatedList)
                loadMEarnedRewardData.referredUsers?.map { user -> ReferredUsersData(user) }
                    ?.let { usersData -> urlList.addAll(usersData) }

                state.copy(
                    ReferralScreenState.ZalviZoData(
                        it.data, paginatedList = urlList,
                        swipeDownNudgeEnabled = swipeDownNudgeBoolean, packageInfoList = vm.shareData.copy()
                    )
                )
            } ?: this.state
        } else this.state
    }
}
