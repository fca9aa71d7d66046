/*
 * Builds the campaign page from plain views inside the composing screen's page container: a column
 * with a title line and buttons chosen by the view model's page state. Loading is started once per
 * campaign id. Each button only calls one of the navigation lambdas passed in. Nothing is drawn
 * unless the composer's context is an Activity that holds the page container.
 */
@file:JvmName("CampaignDetailScreenKt")

package app.campaigndetail

import android.Manifest
import android.app.Activity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.qccamera.QcCameraParams
import compose.runtime.ComposerImpl
import `in`.calvirio.androidcommon.ecommerce.zallanex.ui.ZallaNexActivity
import `in`.calvirio.androidcommon.ecommerce.zallanex.ui.screens.details.viewmodel.CampaignDetailsViewModel
import `in`.calvirio.androidcommon.ecommerce.zallanex.ui.screens.details.viewmodel.PageState
import `in`.calvirio.sharechat.R
import nav.NavigationCallbacks

/**
 * The campaign's details: its title and brand, its sample video and brief, a post made for it (the
 * camera, after its permissions) or scheduled, and "not interested". Shown on the composing screen's page.
 */
fun CampaignDetailScreen(
    modifier: Modifier?,
    viewModel: CampaignDetailsViewModel,
    callbacks: NavigationCallbacks,
    campaignId: String,
    requestPermissions: (List<String>) -> Unit,
    navigateToScreen: (String, String) -> Unit,
    navigateToRoute: (String) -> Unit,
    onItemSelected: (QcCameraParams) -> Unit,
    openPost: (String, Long) -> Unit,
    composer: Composer,
    changed: Int,
    mask: Int,
) {
    LaunchedEffect(campaignId) { viewModel.load(campaignId) }
    val context = (composer as ComposerImpl).context as? Activity ?: return
    val page = context.findViewById<ViewGroup>(R.id.compose_page) ?: return
    val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    val title = TextView(context)
    column.addView(title)
    fun button(text: Int, onClick: () -> Unit) = column.addView(Button(context).apply { setText(text); setOnClickListener { onClick() } })
    // The state is read once, when this runs; a later state change is not shown unless it runs
    // again.
    when (val state = viewModel.state.value.pageState) {
        // Loading leaves the title empty and adds no buttons.
        PageState.Loading -> Unit
        PageState.Declined -> title.setText(R.string.campaign_declined)
        PageState.NotFound -> title.setText(R.string.campaign_not_found)
        is PageState.Active -> {
            val campaign = state.campaign
            // For example, title "Summer Sale" and brand "Brand X" show as "Summer Sale · Brand
            // X".
            title.text = campaign.title + " · " + campaign.brand
            // The watch and brief buttons appear only when the campaign has that url.
            campaign.videoUrl?.let { url -> button(R.string.campaign_watch) { navigateToScreen(ZallaNexActivity.VIDEO, url) } }
            campaign.webUrl?.let { url -> button(R.string.campaign_brief) { navigateToScreen(ZallaNexActivity.WEB_VIEW, url) } }
            button(R.string.campaign_create) {
                // Camera and microphone permissions are requested, and then the camera params go
                // out in the same click. Nothing here waits for the answer.
                requestPermissions(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
                onItemSelected(QcCameraParams(campaign.id, campaign.clipId, campaign.hashtag))
            }
            // Scheduling passes "htc_" plus the id, such as "htc_77", together with the click time
            // in epoch milliseconds.
            button(R.string.campaign_schedule) { openPost("htc_" + campaign.id, System.currentTimeMillis()) }
            button(R.string.campaign_not_interested) { navigateToRoute(ZallaNexActivity.DECLINE) }
        }
    }
    // The column goes onto the page last, after its title and buttons are in place.
    page.addView(column)
}
