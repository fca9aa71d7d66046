/*
 * Loads one campaign from the service into a StateFlow of page states and applies the creator's
 * decline and schedule actions through it. load replaces Loading with Active or NotFound, and a
 * confirmed decline calls the service and then moves to Declined. schedulePost stores the
 * service's answer in scheduled. Declines and schedules act only while the page is Active.
 */
package `in`.calvirio.androidcommon.ecommerce.zallanex.ui.screens.details.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.campaign.CampaignHeaderData
import app.campaign.CreatorPermission
import app.campaign.DeclineBottomSheetConfigData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import zallanex.api.Campaign
import zallanex.api.CampaignService

/** Where the campaign's page stands: loading, shown, declined, or not available. */
sealed class PageState {
    object Loading : PageState()

    class Active(
        @JvmField val campaign: Campaign,
        @JvmField val campaignHeader: CampaignHeaderData,
        @JvmField val creatorPermission: CreatorPermission,
        @JvmField val declineBottomSheetConfigData: DeclineBottomSheetConfigData?,
    ) : PageState()

    object Declined : PageState()

    object NotFound : PageState()
}

/**
 * As a data class with singleton page objects, setting Declined over Declined is equal and emits
 * nothing, while each new Active is a distinct instance and always emits.
 */
data class CampaignDetailState(@JvmField val pageState: PageState = PageState.Loading)

/** What the creator does on the details. */
sealed class DetailsAction {
    /** The decline sheet's answer: [confirmed] declines the campaign. */
    class NotInterestedBottomSheetAction(val confirmed: Boolean) : DetailsAction()
}

/** The campaign details: the campaign loaded from the backend, its decline and its post's schedule. */
class CampaignDetailsViewModel(private val service: CampaignService) : ViewModel() {
    private val mutableState = MutableStateFlow(CampaignDetailState())
    val state: StateFlow<CampaignDetailState> get() = mutableState

    /** Whether the last schedule of the campaign post was taken; null before any. */
    val scheduled = MutableStateFlow<Boolean?>(null)

    /** Loads the campaign once; a campaign declined here stays declined when the page shows again. */
    fun load(campaignId: String) {
        val active = mutableState.value.pageState as? PageState.Active
        // Skips reloading the campaign already shown, so load("42") twice with 42 Active fetches
        // once; once Declined, no id loads at all.
        if (active?.campaign?.id == campaignId || mutableState.value.pageState == PageState.Declined) return
        // Calls made while still Loading each fetch, and the last to finish sets the state.
        viewModelScope.launch {
            val campaign = service.campaign(campaignId)
            // A null campaign becomes NotFound, and otherwise the header and permission are built
            // from the campaign's own fields.
            mutableState.value = CampaignDetailState(
                if (campaign == null) PageState.NotFound
                else PageState.Active(
                    campaign, CampaignHeaderData(campaign.id, campaign.title, campaign.brand), CreatorPermission(campaign.webViewTitle),
                    campaign.decline,
                ),
            )
        }
    }

    fun handleUserAction(action: DetailsAction) {
        when (action) {
            is DetailsAction.NotInterestedBottomSheetAction -> {
                val active = mutableState.value.pageState as? PageState.Active ?: return
                // A dismissed sheet, confirmed false, leaves everything as it was.
                if (!action.confirmed) return
                viewModelScope.launch {
                    // The state turns Declined only after the service call returns, so if that
                    // call throws, the state is never set.
                    service.decline(active.campaign.id)
                    mutableState.value = CampaignDetailState(PageState.Declined)
                }
            }
        }
    }

    fun schedulePost(htcPostId: String, timeMillis: Long) {
        val active = mutableState.value.pageState as? PageState.Active ?: return
        // Reads the Active campaign's id when called, not when the call finishes, and scheduled
        // takes whatever the service returns.
        viewModelScope.launch { scheduled.value = service.schedulePost(active.campaign.id, htcPostId, timeMillis) }
    }
}
