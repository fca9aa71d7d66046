/*
 * Declares the referral screen's state, effects and tracking action. It also declares the response
 * shapes, nested from ReferralResponse down to each ReferredUser.
 */
package referral

import share.PostPackageInfo

/** The creator referral screen. */
data class ReferralVMState(val screenState: ReferralScreenState = ReferralScreenState.EmptyState)

/**
 * The screen is either empty, which is the default of a new ReferralVMState, or showing the loaded
 * rewards and referred users.
 */
sealed class ReferralScreenState {
    object EmptyState : ReferralScreenState()

    /** The rewards earned and the users referred so far, page by page. */
    data class ZalviZoData(
        val data: EarnedRewardData?,
        val paginatedList: List<ReferredUsersData>,
        val swipeDownNudgeEnabled: Boolean,
        val packageInfoList: PostPackageInfo,
    ) : ReferralScreenState()
}

/**
 * Effects are singletons carrying nothing, except ShareTextEffect, which carries the text and the
 * package info passed with it.
 */
sealed class ReferralEffect {
    object ShowToastEffect : ReferralEffect()
    object NavigateBackEffect : ReferralEffect()
    object DismissEffect : ReferralEffect()
    data class ShareTextEffect(val text: String, val packageInfo: PostPackageInfo) : ReferralEffect()
}

sealed class ReferralAction {
    /**
     * Names the event to track and its label, both as plain strings.
     */
    data class PageActionEventTrack(val eventName: String, val label: String) : ReferralAction()
}

/** A row of the referred users' list. */
data class ReferredUsersData(val user: ReferredUser)

data class ReferredUser(val userId: String, val handle: String, val rewardEarned: Int)

/** A page of referred users; [offset] is where the next page starts, -1 when there is none. */
data class EarnedRewardData(val offset: Int, val referredUsers: List<ReferredUser>?)

/**
 * Both data and earnedRewardData are nullable, and referredUsers may be null too, so readers must
 * handle a missing level at each step.
 */
data class ReferralData(val earnedRewardData: EarnedRewardData?)

data class ReferralResponse(val data: ReferralData?)
