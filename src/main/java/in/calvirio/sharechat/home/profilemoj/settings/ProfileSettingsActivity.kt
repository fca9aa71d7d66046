/*
 * Hosts the profile settings screen: onCreate reads the user id, referrer, BCP settings JSON and
 * disclosure flag from the launching intent, hands them to ProfileSettingsViewModel, then reacts
 * to events the view model emits. Toast messages are shown directly. Camera-permission events
 * choose between a system permission request and an experiment-driven permission screen, and both
 * grant paths end by opening ChallengeMeterActivity for the view model's brand challenge URL.
 * Injected collaborators are wrapped in Dagger Lazy and then in Kotlin lazy, so each one is built
 * only on first use and reused afterwards.
 */
package `in`.calvirio.sharechat.home.profilemoj.settings

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.deeplink.DeepLinkHandler
import app.deeplink.ReactNavigation
import app.experiments.ExperimentRegistry
import app.livestream4.LiveStreamManager
import app.model.BcpSettingsStatus
import navigation2.ActivityLauncher
import navigation2.CameraPermissionLauncher
import navigation2.FragmentLauncher
import navigation2.NavigationUtils
import navigation2.RewardsNavigator
import app.ralratia.CameraNavigator
import app.profile.settings.SettingsDismissListener
import app.sharehandler.ProfileShareUtil
import app.stream.StreamRepository
import databinding.ProfileSettingsBinding
import app.ui.callbacks.ActionListener
import toast.showToast
import util.isAtLeastMarshmallow
import util.recordException
import permission.PermissionUtils
import com.google.gson.Gson
import dagger.Lazy
import `in`.calvirio.androidcommon.ecommerce.bcm.ui.ChallengeMeterActivity
import `in`.calvirio.sharechat.R
import `in`.calvirio.sharechat.videoplayer.ReferralEntryBottomSheet
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moj.feature.login.numberverify.NumberVerifyActivity
import moj.feature.login.numberverify.NumberVerifyMethod
import org.json.JSONObject
import dispatchers.DispatcherProvider2
import javax.inject.Inject

/**
 * The three listener interfaces let rows and sheets opened from this screen call back into it;
 * their overrides sit at the end of the class and mostly forward to the view model or a navigator.
 */
class ProfileSettingsActivity :
    Hilt_ProfileSettingsActivity(),
    ActionListener,
    SettingsDismissListener,
    ReferralEntryBottomSheet.Listener {

    @Inject
    lateinit var shareUtilLazy: Lazy<ProfileShareUtil>

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var rewardsNavigatorLazy: Lazy<FragmentLauncher>

    @Inject
    lateinit var debugUtilityLazy: Lazy<StreamRepository>

    @Inject
    lateinit var zalviZoNavigatorLazy: Lazy<RewardsNavigator>

    @Inject
    lateinit var cameraNavigatorLazy: Lazy<CameraNavigator>

    @Inject
    lateinit var cameraPermissionNavigator: Lazy<CameraPermissionLauncher>

    @Inject
    lateinit var liveStreamInteractorLazy: Lazy<LiveStreamManager>

    @Inject
    lateinit var renlaTraNavigatorLazy: Lazy<ActivityLauncher>

    @Inject
    lateinit var reactNavigationLazy: Lazy<ReactNavigation>

    @Inject
    lateinit var deepLinkUtilsLazy: Lazy<DeepLinkHandler>

    /**
     * Obtained through viewModels(), so the same view model instance outlives configuration
     * changes of this activity.
     */
    internal val viewModel: ProfileSettingsViewModel by viewModels()

    /**
     * Each wrapper calls get() only when the property is first read, so a collaborator this screen
     * never touches is never created; later reads reuse the cached instance.
     */
    private val shareUtil by lazy { shareUtilLazy.get() }
    private val rewardsNavigator by lazy { rewardsNavigatorLazy.get() }
    private val debugUtility by lazy { debugUtilityLazy.get() }
    private val zalviZoNavigator by lazy { zalviZoNavigatorLazy.get() }
    private val cameraNavigator by lazy { cameraNavigatorLazy.get() }
    private val liveStreamInteractor by lazy { liveStreamInteractorLazy.get() }
    private val renlaTraNavigator by lazy { renlaTraNavigatorLazy.get() }
    private val reactNavigation by lazy { reactNavigationLazy.get() }
    internal val deepLinkUtils by lazy { deepLinkUtilsLazy.get()}
    internal lateinit var binding: ProfileSettingsBinding
    /**
     * Filled from intent extras in onCreate and passed to viewModel.initialize there.
     */
    private var disclosureView: Boolean = false
    private var bcpSettingsData: BcpSettingsStatus? = null
    private var buildInfo: SettingsItem.CiBuildInfoItem? = null



    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity is started; handleCameraPermission hands this launcher to the camera
     * permission screen for the experiment variants.
     */
    private val permissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.let { data ->
            if (data.hasExtra(RESULT_ALL_CAMERA_PERMISSION_GRANTED) &&
                data.getBooleanExtra(RESULT_ALL_CAMERA_PERMISSION_GRANTED, false)
            ) {
                // The challenge opens only when the returned intent carries the extra set to true;
                // a missing result intent, a missing extra, false, or a null brandChallengeUrl
                // leaves the user on settings.
                viewModel.brandChallengeUrl?.let { brandChallengeUrl ->
                    startActivity(
                        ChallengeMeterActivity.createIntent(this, brandChallengeUrl, null)
                    )
                }
            }
        }
    }

    /** The language picker: a language picked is the content language changed ([onAction]). */
    internal val languagePicker: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> if (result.resultCode == RESULT_OK) onAction() }

    companion object {
        /**
         * Extra keys read in onCreate: the BCP settings value arrives as JSON and is parsed with
         * Gson, while the creator journey value is forwarded to the view model as a raw string.
         */
        private const val KEY_USER_ID = "user_id"
        private const val KEY_REFERRER = "REFERRER"
        private const val KEY_BCP_SETTINGS_DATA = "bcp_settings_data"
        private const val KEY_DISCLOSURE_VIEW = "DISCLOSURE_VIEW"
        private const val KEY_CREATOR_JOURNEY_HAMBURGER_DATA = "creator_journey_hamburger_data"
        private const val RESULT_ALL_CAMERA_PERMISSION_GRANTED = "all_camera_permission_granted"
        /**
         * Ties the system request made in handleCameraPermission to the check in
         * onRequestPermissionsResult, so results for other request codes are ignored.
         */
        private const val REQUEST_CODE_CAMERA_PERMISSIONS = 1001
    }
    private fun fetchCiBuildInfo(): SettingsItem.CiBuildInfoItem? {
        return try {
            val json = JSONObject("null")
            val buildConfName = json.optString("buildConfName")
            val buildNumber = json.optString("buildNumber")
            val buildBranch = json.optString("buildBranch")
            val buildCommit = json.optString("buildCommit")
            val buildType = json.optString("buildType")
            val buildId = json.optString("buildId")

            // Create and return the CiBuildInfoItem
            SettingsItem.CiBuildInfoItem(
                buildConfName = buildConfName,
                buildNumber = buildNumber,
                buildBranch = buildBranch,
                buildCommit = buildCommit,
                buildType = buildType,
                buildId = buildId
            )
        } catch (e: Exception) {
            // A parsing failure yields null instead of throwing, so onCreate carries on and
            // footerItem reports no build row.
            null
        }
    }
    /** The build-info row shown below the settings, when the build carries it. */
    internal val footerItem: SettingsItem? get() = buildInfo

    /** Opens the number verification screen (sign-in is not part of this app). */
    internal fun startNumberVerification() {
        NumberVerifyActivity.Companion.start(NumberVerifyActivity.Companion as NumberVerifyActivity.Companion, this, "profileSettings", "mobileVerificationBadge", null, NumberVerifyMethod.LOGIN, null, 0)
    }

    override fun getTag(): String = "ProfileSettingsActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileSettingsBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        disclosureView = intent.getBooleanExtra(KEY_DISCLOSURE_VIEW, false)
        // Missing string extras default to an empty string rather than null, which is what the
        // emptiness check below relies on.
        val userId = intent.getStringExtra(KEY_USER_ID) ?: ""
        val referrerArg = intent.getStringExtra(KEY_REFERRER) ?: ""
        val bcpSettingsStatusString = intent.getStringExtra(KEY_BCP_SETTINGS_DATA)
        bcpSettingsData = bcpSettingsStatusString?.let { data ->
            gson.fromJson(data, BcpSettingsStatus::class.java)
        }
       buildInfo = fetchCiBuildInfo()
        // An empty user id is recorded as an exception and finish() is requested.
        if (userId.isEmpty()) {
            recordException(IllegalStateException("user id cannot be null"), false)
            finish()
        }
        val creatorJourneyHamburgerData = intent.getStringExtra(KEY_CREATOR_JOURNEY_HAMBURGER_DATA)
        viewModel.initialize(userId, referrerArg, bcpSettingsData, disclosureView, creatorJourneyHamburgerData)
        // launchWhenCreated keeps each collector suspended while the lifecycle is below CREATED
        // and cancels it when the lifecycle scope ends.
        lifecycleScope.launchWhenCreated {
            viewModel.toastMessage.collect { message ->
                showToast(this@ProfileSettingsActivity, message, Toast.LENGTH_SHORT)
            }
        }
        lifecycleScope.launchWhenCreated {
            // Each event from the view model starts a fresh permission flow;
            // handleCameraPermission suspends inside this collector while it reads the experiment
            // variant.
            viewModel.cameraPermissionEvent.collect {
                handleCameraPermission()
            }
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        lifecycleScope.launch { setupCoroutine() }
        // Sends the referrer read from the intent along with the screen event.
        viewModel.reportScreenEvent(referrerArg)
    }

    /**
     * Chooses how camera permissions are requested from the cameraPermissionUI experiment variant,
     * then relies on the matching result callback to open the brand challenge.
     */
    private suspend fun handleCameraPermission() {
        // The experiment variant is read off the main thread
        val cameraPermissionExp = withContext(DispatcherProvider2.getInstance().getBackgroundDispatcher()) {
            viewModel.experimentManager.getVariant(ExperimentRegistry.cameraPermissionUI, false)
        }

        // Example: "variant-2" goes to the camera permission screen with permissionLauncher, while
        // any other value, including a missing variant, falls back to the system permission
        // dialog.
        val isCameraPermissionVariant1Or2 =
            cameraPermissionExp == "variant-1" || cameraPermissionExp == "variant-2"

        if (!isCameraPermissionVariant1Or2) {
            // Below Marshmallow no request is made, since runtime permission requests only exist
            // from that API level on.
            if (isAtLeastMarshmallow()) {
                val permissionsNeeded =
                    PermissionUtils.getCameraPermissions()

                requestPermissions(permissionsNeeded.toTypedArray(), REQUEST_CODE_CAMERA_PERMISSIONS)
            }
        } else {
            cameraPermissionNavigator.get().requestPermission(
                context = this,
                className = "profileSettings",
                launcher = permissionLauncher,
                variant = cameraPermissionExp
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every entry must be granted: results [GRANTED, DENIED] open nothing, and an empty array,
        // as delivered when the request is interrupted, also opens nothing.
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSIONS &&
            grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            viewModel.brandChallengeUrl?.let { brandChallengeUrl ->
                startActivity(
                    ChallengeMeterActivity.createIntent(this, brandChallengeUrl, null)
                )
            }
        }
    }




    override fun onNudgeDismissed(
        referrerStr: String,
        openRewardsPage: Boolean
    ) {
        // When openRewardsPage is true the rewards page is launched with a fixed selfProfilePage
        // source; otherwise the new label is cleared first and rewards open with the caller's
        // referrer and a screen info copy tagged with this screen as source.
        if (openRewardsPage) {
            rewardsNavigator.launchWithParams(this, "selfProfilePage", null)
        } else {
            viewModel.disableNewLabel()
            zalviZoNavigator.openRewards(
                this@ProfileSettingsActivity,
                referrerStr,
                LiveStreamUtils.screenInfo.copy(
                    sourceScreen = "selfProfilePage",
                    sourceComponent = "profileSettings"
                )

            )

        }
    }

    /**
     * Reached from the language picker result: sends the user to the home feed video tab, confirms
     * the change with a toast, and refetches config flagged as a language change.
     */
    override fun onAction() {
        NavigationUtils.Navigator.openVideoPlayerTab(this, "profile_settings",
            "home_feed", null)
        showToast(
            this,
            this.getString(R.string.content_language_changed),
            Toast.LENGTH_SHORT
        )
        viewModel.fetchConfig(isLanguageChanged = true)
    }

    /**
     * Delegates straight to the view model, which owns reloading the settings list.
     */
    override fun onSettingsRefresh() {
        viewModel.refreshSettings()
    }

    override fun getCurrentScreenName(): String = "profileSettings"

    /**
     * Only records the referral choice for tracking; no navigation happens here.
     */
    override fun onReferralSelected(referrer: String, referrerTag: String?) {
        viewModel.trackReferralBottomSheetEvent(referrer, referrerTag)
    }
}
