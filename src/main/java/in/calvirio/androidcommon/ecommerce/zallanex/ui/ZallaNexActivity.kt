package `in`.calvirio.androidcommon.ecommerce.zallanex.ui

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ralratia.CameraNavigator
import app.zallanex.nav.SchedulePostListener
import com.google.accompanist.navigation.material.BottomSheetNavigator
import compose.runtime.ComposerImpl
import `in`.calvirio.androidcommon.ecommerce.zallanex.ui.screens.details.viewmodel.CampaignDetailsViewModel
import `in`.calvirio.sharechat.R
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import nav.NavigationCallbacks
import zallanex.api.CampaignService
import zallanex.api.ZallaNexLauncher

/**
 * The campaign screens: a campaign's details in a sheet, the decline sheet, its brief's web page and
 * its sample video. Started by its intent with the campaign's id ([EXTRA_CAMPAIGN_ID]).
 */
class ZallaNexActivity : AppCompatActivity(), SchedulePostListener {
    lateinit var appNavigationManager: ZallaNexLauncher
    private lateinit var campaignDetailsViewModel: CampaignDetailsViewModel
    val navController = NavHostController()
    val bottomSheetNavigator = BottomSheetNavigator()
    private lateinit var composeView: ComposeView

    /** Each destination's "done": back to the one before, or out of the campaign screens. */
    val callbacks = NavigationCallbacks { if (!navController.popBackStack()) finish() }

    fun getCampaignDetailsViewModel(): CampaignDetailsViewModel = campaignDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appNavigationManager = ZallaNexLauncher(CameraNavigator())
        campaignDetailsViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CampaignDetailsViewModel(campaignService(this@ZallaNexActivity)) as T
        })[CampaignDetailsViewModel::class.java]
        setContentView(R.layout.activity_zallanex)
        composeView = findViewById(R.id.composeView)!!
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = callbacks.onComplete()
        })
        navController.setOnChange { render() }
        // The page follows the campaign as it loads or is declined.
        lifecycleScope.launch { campaignDetailsViewModel.state.drop(1).collect { render() } }
        lifecycleScope.launch {
            campaignDetailsViewModel.scheduled.collect {
                if (it == false) {
                    Toast.makeText(this@ZallaNexActivity, R.string.campaign_schedule_refused, Toast.LENGTH_SHORT).show()
                    // Told once: a later refusal is told again, and a recreated screen does not repeat this one.
                    campaignDetailsViewModel.scheduled.value = null
                }
            }
        }
        navigate(DETAILS, intent.getStringExtra(EXTRA_CAMPAIGN_ID).orEmpty())
    }

    /** Composes the current destination (the view's composer is Compose's under both its names). */
    @Suppress("UNCHECKED_CAST")
    private fun render() {
        composeView.setContent(TopLevelScaffoldContent(this, navController, bottomSheetNavigator) as (compose.runtime.Composer, Int) -> Unit)
    }

    /** Opens [destination] with its one argument ([value]), typed as the destination's argument says. */
    fun navigate(destination: String, value: String?) {
        val arguments = Bundle()
        val argument: Pair<String, (NavArgumentBuilder) -> Unit>? = when (destination) {
            DETAILS -> "campaignId" to CampaignIdNavArgument.INSTANCE
            WEB_VIEW -> "web_view_url" to WebViewUrlNavArgument.INSTANCE
            VIDEO -> "video_url" to WebViewUrlNavArgument.INSTANCE
            else -> null
        }
        if (argument != null && value != null) {
            val builder = NavArgumentBuilder().also(argument.second)
            builder.type.parseAndPut(arguments, argument.first, if (destination == DETAILS) value else java.net.URLEncoder.encode(value, "UTF-8"))
        }
        navController.navigate(NavBackStackEntry(destination, arguments))
    }

    /** The navigation host: the current destination's content; the details and decline pages are sheets. */
    fun NavigationComponent(navController: NavHostController, sheetNavigator: BottomSheetNavigator, composer: Composer, changed: Int) {
        val entry = navController.currentBackStackEntry ?: return
        sheetNavigator.isVisible = entry.destination == DETAILS || entry.destination == DECLINE
        val state = campaignDetailsViewModel.state.value
        when (entry.destination) {
            DETAILS -> DetailsScaffoldContent(sheetNavigator, changed, this, callbacks).invoke(entry, composer, 0)
            DECLINE -> DeclineBottomSheetContent(callbacks, this, state).invoke(ColumnScope.INSTANCE, entry, composer, 0)
            WEB_VIEW -> WebViewScreen(callbacks, this, state).invoke(entry, composer, 0)
            VIDEO -> VideoUrlScreen(callbacks).invoke(entry, composer, 0)
        }
    }

    /** A campaign post scheduled in the sheet. */
    override fun onPostScheduled(timeMillis: Long, contentId: String?, prePostId: String?, htcPostId: String?) {
        campaignDetailsViewModel.schedulePost(htcPostId ?: return, timeMillis)
    }

    companion object {
        const val EXTRA_CAMPAIGN_ID = "campaignId"
        const val DETAILS = "details"
        const val DECLINE = "decline"
        const val WEB_VIEW = "web_view"
        const val VIDEO = "video"
        const val REQUEST_PERMISSIONS = 5021

        /** The campaigns' backend: the in-memory one the app component hands out. */
        fun campaignService(activity: ZallaNexActivity): CampaignService =
            ((activity.application as `in`.calvirio.sharechat.FullApplication).generatedComponent() as component.AppComponent).campaignServiceProvider.get()

        /** A destination starts: the page it shows replaces the last one's. */
        @JvmStatic
        fun ListingScreen(callbacks: NavigationCallbacks, composer: Composer) {
            val activity = (composer as ComposerImpl).context as? ZallaNexActivity ?: return
            activity.findViewById<ViewGroup>(R.id.compose_page)?.removeAllViews()
        }
    }
}
