/*
 * Builds the rows of the profile settings screen and publishes screen states through uiStateFlow,
 * which the activity collects. initialize stores the screen arguments and calls refreshSettings.
 * refreshSettings fetches the verification status off the main thread, builds the fixed rows and
 * merges the server's web cards into them by position. It then stores the list in items and emits
 * Success, or emits a closing Error on failure. The flags set during that load, such as
 * isVerifiedUser, are what shouldShowBadge, onMobileVerificationClicked and disableNewLabel later
 * read.
 */
package `in`.calvirio.sharechat.home.profilemoj.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsEventsUtil
import ads.AdStore
import app.config3.ConfigManager
import app.ralratia.CameraNavigator
import campaign.CampaignStatus
import com.google.gson.Gson
import app.concurrency.ConcurrencyProviders
import app.config4.EnvironmentSpecificUrls
import creatordata.MonetizationDetails
import dispatchers.DispatcherProvider
import experimentation.ExperimentationManager
import app.experiments.ExperimentRegistry
import app.util2.HelpAndSupportUtil
import `in`.calvirio.sharechat.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livestream4.LiveStreamManager
import logging.recordException
import app.model.BcpSettingsStatus
import moj.core.auth.AuthManager
import ecommerce.trending.TrendingTagStore
import app.datastore.GlobalPrefs
import profile.premium.repository.MojPremiumRepository
import profile.ProfileRepository
import app.profile.settings.ProfileSettingsOption
import sharechat.library.cvo.WebCardObject
import streammodel.CreatorInfo
import verification.MobileVerificationStatus

class ProfileSettingsViewModel @Inject constructor(
    val authManager: AuthManager,
    val schedulerProvider: ConcurrencyProviders,
    val helpAndSupportUtil: HelpAndSupportUtil,
    val environmentUrl: EnvironmentSpecificUrls,
    val profileRepository: ProfileRepository,
    val analyticsEventsUtil: AnalyticsEventsUtil,
    val experimentManager: ExperimentationManager,
    val globalPrefs: GlobalPrefs,
    val cameraNavigator: CameraNavigator,
    val mLiveStreamInteractor: LiveStreamManager,
    val configManager: ConfigManager,
    val creatorMonetizationRepo: TrendingTagStore,
    val adStore: AdStore,
    val coroutineScope: CoroutineScope,
    val mojPremiumRepository: MojPremiumRepository,
    val gson: Gson,
    val context: Context
) : ViewModel() {

    /**
     * A StateFlow keeps only the latest value, so a slow collector may skip intermediate states.
     */
    val uiStateFlow = MutableStateFlow<ProfileSettingsState>(ProfileSettingsState.Empty)
    val eventChannel = MutableSharedFlow<ProfileSettingsAction>()

    var creatorName: String? = null
    var brandChallengeUrl: String? = null
    var mobileVerificationStatus: MobileVerificationStatus? = null
    var bcpSettingsStatus: BcpSettingsStatus? = null
    var isPremiumUser: Boolean = false
    var isBrandChallengeEnabled: Boolean = false
    var isVerifiedUser: Boolean = false

    var items: MutableList<SettingsItem>? = null
    var isBrandCampaignEligible: Boolean = false
    var brandCampaignStatus: CampaignStatus? = null
    var monetizationDetails: MonetizationDetails? = null

    /**
     * A verified user gets the "claimed" title and subtext; otherwise the row prompts for the
     * badge and has no subtext.
     */
    fun buildMobileVerificationBadge(verified: Boolean): SettingsItem.OptionItem =
        SettingsItem.OptionItem(
            if (verified) R.string.mobile_verification_badge else R.string.get_mobile_verification_badge,
            `in`.calvirio.video.lite.R.drawable.ic_mobile_check,
            ProfileSettingsOption.MOBILE_VERIFICATION_BADGE,
            subText = if (verified) R.string.claimed_badge else null
        )
    /**
     * Each tag item becomes a row even when its JSON fails to parse; the error is recorded and the
     * row is added with a null launch action. A null text becomes an empty string. Cards are
     * inserted in the order they arrive, so an earlier insert shifts the indices later cards see.
     * For example, in a 4-row list, position 2 goes before the current third row. Position 4 or -1
     * lies outside 0..3 and is appended.
     */
    suspend fun loadWebCards(items: MutableList<SettingsItem>){
        creatorMonetizationRepo.getTagItems().forEach {webCardData ->
                val webCardObject = try {
                    Gson().fromJson(webCardData.webCardJson, WebCardObject::class.java)
                } catch (ex: java.lang.Exception) {
                    recordException(this, ex, false)
                    null
                }
                        val position = webCardData.position
                        val item = SettingsItem.DynamicOptionItem(
                            text = webCardData.text ?: "",
                            iconUrl = webCardData.iconUrl,
                            subText = webCardData.subText,
                            launchAction = webCardObject,
                            closeSettingPageOnClick = webCardData.closeSettingPageOnClick ?: false
                        )
                        // Insert at the requested position when it lies inside the list, otherwise append.
                        if (position != null && items.indices.contains(position)){
                            items.add(position, item)
                        } else {
                            items.add(item)
                        }
        }
    }

    /**
     * This runs on the IO dispatcher and wraps the outcome in a Result, which refreshSettings
     * branches on.
     */
    suspend fun fetchSettings() = withContext(DispatcherProvider.getInstance().io()) {
        runCatching { profileRepository.fetchProfileSettings() }
    }

    /**
     * When the environment gives no URL, the fixed default is both stored in brandChallengeUrl and
     * returned, so the two always match.
     */
    suspend fun loadChallengeMeterUrl(): String {
        val landingPageShown = adStore.getBoolean("BCM_LANDING_PAGE_SHOWN")
        val url = withContext(DispatcherProvider.getInstance().io()) {
            environmentUrl.getChallengeMeterUrl(landingPageShown)
        }
        brandChallengeUrl = url ?: "https://app.example/brand-challenge-meter/challenge-meter"
        return url ?: "https://app.example/brand-challenge-meter/challenge-meter"
    }

    /**
     * creatorName becomes an empty string when the info or its name is null, while the possibly
     * null info is returned unchanged.
     */
    suspend fun loadCreatorName(): CreatorInfo? {
        val creatorInfo = withContext(schedulerProvider.io()) { mLiveStreamInteractor.getCreatorInfo() }
        creatorName = creatorInfo?.name ?: ""
        return creatorInfo
    }

    suspend fun loadProfileHandle(): String {
        // A null defaultPrimaryContent yields an empty string.
        return  mLiveStreamInteractor.fetchStreamQuality().defaultPrimaryContent?:""
    }

    suspend fun fetchPremiumStatus(): Boolean {
        // A null isEnabled counts as false.
        return mLiveStreamInteractor.fetchStreamQuality().isEnabled == true
    }

    /**
     * This is true only when the variant string is exactly "variant-7".
     */
    suspend fun checkExperimentVariant(): Boolean = experimentManager.getVariant(ExperimentRegistry.dataSaverV1, false) == "variant-7"

    /**
     * All three checks must pass: the argument, the stored flag and a count of at most 10. For
     * example, a count of 10 gives true and 11 gives false.
     */
    suspend fun checkBrandCampaignEligible(fetchBrandCampaignStats: Boolean): Boolean {
        if (!fetchBrandCampaignStats) {
            return false
        }
        val locales = globalPrefs.getBrandCampaignFlag()
        if (!locales) {
            return false
        }
        val provider = globalPrefs.getBrandCampaignCount()
        return provider <= 10
    }

    /**
     * Every call first runs cameraNavigator.initialize() as a side effect. The result then depends
     * on fields that a successful refresh fills in, so it reads false for isVerifiedUser before
     * the first load.
     */
    fun shouldShowBadge(): Boolean {
        cameraNavigator.initialize()
        return bcpSettingsStatus != null || isVerifiedUser || isBrandChallengeEnabled || brandCampaignStatus === CampaignStatus.ENABLED
    }

    fun trackEvent(eventName: String, screenName: String) {
        // The launch is tied to viewModelScope, so pending tracking is cancelled when the view
        // model is cleared.
        viewModelScope.launch(schedulerProvider.io()) {
            analyticsEventsUtil.trackPremiumPromptEvent("profile_settings", screenName, eventName)
        }
    }

    /**
     * This shared flow has no replay, so a toast emitted while nothing collects it is lost.
     */
    val toastMessage = MutableSharedFlow<String>()
    val cameraPermissionEvent = MutableSharedFlow<Unit>()
    /**
     * These stay at their defaults until initialize runs.
     */
    var userId: String = ""
    var referrer: String = ""
    var disclosureView: Boolean = false
    var creatorJourneyHamburgerData: String? = null

    /** Keeps the screen's arguments and loads its rows. */
    fun initialize(
        userId: String,
        referrer: String,
        bcpSettingsStatus: BcpSettingsStatus?,
        disclosureView: Boolean,
        creatorJourneyHamburgerData: String?,
    ) {
        // All arguments are stored before refreshSettings, because the list it builds reads
        // bcpSettingsStatus.
        this.userId = userId
        this.referrer = referrer
        this.bcpSettingsStatus = bcpSettingsStatus
        this.disclosureView = disclosureView
        this.creatorJourneyHamburgerData = creatorJourneyHamburgerData
        refreshSettings()
    }

    /** Loads the rows: the BCP status when given, the mobile verification badge, the referral entry, the app language, then the server's web cards. */
    fun refreshSettings() {
        // Each call starts a separate coroutine, so overlapping refreshes can both publish, and
        // the one that finishes last wins.
        viewModelScope.launch {
            fetchSettings().onSuccess { status ->
                mobileVerificationStatus = status
                isVerifiedUser = status.isVerified
                // The fixed order is the optional BCP row, then the badge, the referral row and
                // the language row. A web card at position 0 therefore lands above all of them.
                val list = mutableListOf<SettingsItem>()
                bcpSettingsStatus?.let {
                    list.add(SettingsItem.BcpStatusItem(it.hamburgerBCPText, it.hamburgerBCPIcon, ProfileSettingsOption.BCP_STATUS))
                }
                list.add(buildMobileVerificationBadge(status.isVerified))
                list.add(SettingsItem.OptionItem(R.string.referral_entry_row, `in`.calvirio.video.lite.R.drawable.ic_mobile_check,
                    ProfileSettingsOption.REFERRAL_ENTRY))
                list.add(SettingsItem.OptionItem(R.string.choose_app_language, 0, ProfileSettingsOption.APP_LANGUAGE))
                loadWebCards(list)
                // The stored list is what disableNewLabel later rewrites.
                items = list
                uiStateFlow.value = ProfileSettingsState.Success(list)
            }.onFailure {
                // The true flag makes the activity close after showing the error.
                uiStateFlow.value = ProfileSettingsState.Error(it.message, true)
            }
        }
    }

    /** The badge row: an unverified user goes to number verification, a verified one is told it is claimed. */
    fun onMobileVerificationClicked() {
        if (isVerifiedUser) {
            // emit suspends, so it is called inside a launched coroutine.
            viewModelScope.launch { toastMessage.emit(context.getString(R.string.claimed_badge)) }
        } else {
            uiStateFlow.value = ProfileSettingsState.NumberVerification()
        }
    }

    /** Clears the rows' "new" labels and redraws the list. */
    fun disableNewLabel() {
        // Only OptionItem rows lose the label; other rows are kept as they are. Before the first
        // successful load, items is null, so nothing is emitted.
        items = items?.map { if (it is SettingsItem.OptionItem) it.copy(isNew = false) else it }?.toMutableList()
        items?.let { uiStateFlow.value = ProfileSettingsState.Success(it) }
    }

    /** Receives the remote config again; after a language change the rows are loaded again in the new language. */
    fun fetchConfig(isLanguageChanged: Boolean) {
        // The config is fetched on every call, but the rows are rebuilt only after a language
        // change.
        configManager.fetchConfig(context)
        if (isLanguageChanged) refreshSettings()
    }

    fun reportScreenEvent(referrer: String) {
        analyticsEventsUtil.track("profile_settings_opened", mapOf("referrer" to referrer))
    }

    fun trackReferralBottomSheetEvent(referrer: String, referrerTag: String?) {
        // A null tag is passed into the map as it is.
        analyticsEventsUtil.track("referral_entry_selected", mapOf("referrer" to referrer, "tag" to referrerTag))
    }

    companion object {
        val DEFAULT_VALUE = 0
    }
}
