/*
 * Fronts the creator hub's data. Profile-viewer calls go to ProfileViewersService, hub calls go to
 * CreatorHubService, and the creator's posts come from the video feed repository's author feed.
 * Most methods pass their arguments straight through and return the service's answer unchanged.
 * Only the viewers entry does work of its own, walking every viewers page to count the entries.
 * The coroutine classes at the end are suspend functions of a CoroutineScope; each makes one
 * repository call with the arguments captured when it was built.
 */
package app.galtano.repository

import app.feed2.FeedPostItem
import app.model.LeaderboardRank
import app.onboarding.model.CelebrationPopupData
import app.onboarding.model.CreatorToolsData
import app.onboarding.model.FeatureAdoptionData
import app.onboarding.model.ProfileViewersData
import app.onboarding.model.ProfileViewersStatus
import app.onboarding.model.ProfileViewsEntryData
import app.post.repository.VideoFeedRepository
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import scheduler.SchedulerProvider

/** The backend's profile views: who viewed the user's profile, and whether the user keeps that history. */
interface ProfileViewersService {
    suspend fun viewers(offset: String?): ProfileViewersData?

    suspend fun setHistoryOff(historyOff: Boolean): ProfileViewersStatus?
}

/** The backend's creator hub: creator tools, the leaderboard, winner pages, milestones, features to adopt and the survey. */
interface CreatorHubService {
    suspend fun creatorTools(userId: String?): CreatorToolsData?

    suspend fun leaderboardRank(userId: String?): LeaderboardRank

    suspend fun winnerPage(userId: String?): WinnerPageResponse?

    suspend fun celebration(userId: String?): CelebrationPopupData

    /** The feature to offer the creator of [postId] next, or null when every feature is in use. */
    suspend fun featureToAdopt(postId: Long): FeatureAdoptionData?

    /** The creator took up [featureName]: it is offered no more. */
    suspend fun adoptFeature(featureName: String)

    suspend fun submitSurvey(source: String?, answer: String)
}

/** A winner page reply: [data] is null when the creator won nothing. */
data class WinnerPageResponse(val data: WinnerPageData?)

/**
 * Every field is nullable, so a page may come without an expiry, a body or a bottom strip, and
 * readers must handle each one missing.
 */
data class WinnerPageData(val winnerPageExpiresAt: Long?, val winnerPage: JsonObject?, val bottomStrip: BottomStrip?)

/**
 * Both the CTA text and the landing type are optional.
 */
data class BottomStrip(val ctaText: String?, val landingType: String?)

/** The creator hub's data: profile views, the creator's posts, and the hub's backend. */
class GaltaNoRepository(
    private val service: ProfileViewersService,
    val schedulerProvider: SchedulerProvider,
    private val hubService: CreatorHubService,
    private val videoFeedRepository: VideoFeedRepository,
) {
    /**
     * noList is sent unchanged as historyOff: true here means true there.
     */
    suspend fun changeProfileViewersStatus(noList: Boolean): ProfileViewersStatus? = service.setHistoryOff(noList)

    suspend fun getProfileViewers(offset: String?): ProfileViewersData? = service.viewers(offset)

    /** The viewers entry: how many viewed the profile (every page counted); no answer counts none. */
    suspend fun getProfileViewersEntry(): ProfileViewsEntryData {
        // Counts across all pages, starting from the first page, which is asked for with a null
        // offset.
        var count = 0
        var offset: String? = null
        do {
            // A null reply, or a reply with no recentVisitData, stops paging and keeps the count
            // so far, so a failing first call gives 0.
            val page = service.viewers(offset)?.recentVisitData ?: break
            count += page.entries.size
            // For example, a page of 3 entries with offset "b", then a page of 2 entries with a
            // null offset, gives a count of 5 after two calls.
            offset = page.offset
        } while (offset != null)
        // Only the count is filled in. The first field is always null here.
        return ProfileViewsEntryData(null, count)
    }

    /** The posts of creator [userId], newest first as the author feed gives them. */
    fun getCreatorInsightsPosts(userId: Long?): List<FeedPostItem> = getCreatorInsightsPosts(userId?.toString())

    /** [getCreatorInsightsPosts] for an id that need not be a number. */
    fun getCreatorInsightsPosts(userId: String?): List<FeedPostItem> =
        userId?.let { videoFeedRepository.fetchAuthorFeed(it, 0, Int.MAX_VALUE, false) }.orEmpty()

    /**
     * This method and the hub methods below are one-line pass-throughs: null arguments, null
     * replies and any exception from the service reach the caller unchanged.
     */
    suspend fun getCreatorToolsData(userId: String?): CreatorToolsData? = hubService.creatorTools(userId)

    suspend fun getWinnerPageData(userId: String?): WinnerPageResponse? = hubService.winnerPage(userId)

    suspend fun getLeaderboardRank(cuid: String?): LeaderboardRank = hubService.leaderboardRank(cuid)

    suspend fun getCelebration(userId: String?): CelebrationPopupData = hubService.celebration(userId)

    suspend fun getFeatureToAdopt(postId: Long): FeatureAdoptionData? = hubService.featureToAdopt(postId)

    suspend fun adoptFeature(featureName: String) = hubService.adoptFeature(featureName)

    suspend fun submitSurvey(source: String?, answer: String) = hubService.submitSurvey(source, answer)
}

/** Fetches the page of viewers at [offset] (the first page for null). */
class ProfileViewersDataCoroutine(
    private val repository: GaltaNoRepository,
    private val offset: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> ProfileViewersData? {
    /**
     * Makes the single repository call in whichever coroutine invokes it. No dispatcher is chosen
     * here.
     */
    override suspend fun invoke(scope: CoroutineScope): ProfileViewersData? = repository.getProfileViewers(offset)
}

/** The viewers entry of the own profile. */
class ProfileViewersEntryCoroutine(
    private val repository: GaltaNoRepository,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> ProfileViewsEntryData {
    /**
     * Suspends through one service call per viewers page before it returns the count.
     */
    override suspend fun invoke(scope: CoroutineScope): ProfileViewsEntryData = repository.getProfileViewersEntry()
}

/** The milestone of creator [userId] to celebrate. */
class CelebrationPromptsCoroutine(
    private val repository: GaltaNoRepository,
    private val userId: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> CelebrationPopupData {
    /**
     * Returns the hub's celebration data for userId unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): CelebrationPopupData = repository.getCelebration(userId)
}

/** The feature to offer after post [postId]. */
class FeatureOnboardingCoroutine(
    private val repository: GaltaNoRepository,
    private val postId: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> FeatureAdoptionData? {
    /**
     * A null result means the hub has no feature left to offer for that post.
     */
    override suspend fun invoke(scope: CoroutineScope): FeatureAdoptionData? = repository.getFeatureToAdopt(postId)
}
