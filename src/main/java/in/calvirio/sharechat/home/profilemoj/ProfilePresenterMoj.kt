/*
 * Drives the profile screen from the moment a post opens it. The entry point records the source
 * and referrer, then resolves the user id; for one's own profile an empty id becomes the signed-in
 * id. It then starts one load job, which reads the author feed, user record, block, follow and
 * story state off the main thread. That job stores the result as the shared user, then renders the
 * header, avatar and banner and starts the story, trophy and schedule helpers. Follow, unblock,
 * exit prompt, nudges and most analytics read that shared user and return early while none is
 * bound. attachView must come before rendering, and detachView cancels the load and the story
 * watch.
 */
package `in`.calvirio.sharechat.home.profilemoj

import app.analytics2.AnalyticsEventsUtil
import app.analytics2.StoryEventUtil
import datastore.AppDataStore
import dispatchers.DispatcherProvider
import experiment.FeatureState
import app.model.Referrer
import app.model.ProfileFollowAndExitPrompt
import app.model.SourceReferrer
import app.notifications.NotificationType
import app.post.repository.VideoFeedRepository
import app.deeplink.LiveStreamInteractor
import app.profile.coroutines.LiveScheduleBannerLoader
import app.profile.coroutines.StoryUnitImpressionTracker
import app.profile.coroutines.UserTrophiesLoader
import app.story.StoryFetchUseCase
import app.timing.DateTimeHelper
import gamification.GamificationRepository
import gamification.TrophyBadgeInfo
import gamification.TrophyBadgeStatus
import sharechat.library.cvo.Badge
import app.profile.privacy.BlockActionEvent
import app.repository2.ChatRepositoryApi
import app.share.actions.ActionIcon
import app.ui.callbacks.MediaCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moj.core.auth.AuthManager
import sharechat.library.cvo.ListType
import sharechat.library.cvo.UserBlockStatus
import sharechat.library.cvo.UserEntity
import user.CoreUserRepository
import javax.inject.Inject

/**
 * The profile screen's presenter: loads the profile's user (the signed-in user's own, or a post
 * author's) from the backend's posts, follows them, keeps whether they are blocked, and tells the
 * screen what to show.
 */
class ProfilePresenterMoj @Inject constructor(
    private val videoFeedRepository: VideoFeedRepository,
    private val userRepository: CoreUserRepository,
    private val blockRepository: ChatRepositoryApi,
    val authManager: AuthManager,
    private val analytics: AnalyticsEventsUtil,
    dataStore: AppDataStore,
    val storyFetchUseCase: StoryFetchUseCase,
    val liveStreamInteractor: LiveStreamInteractor,
    val gamificationRepository: GamificationRepository,
) : ProfileMojView {

    /**
     * Null after detachView; every render goes through a safe call, so results that arrive after
     * detach are dropped.
     */
    var view: ProfileFragmentView? = null
        private set

    /** Runs the presenter's loads; the screen hears of their results on the main thread. */
    val presenterScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Set by a finished load or by bindUser; most actions return early while it is null.
     */
    private var user: UserEntity? = null
    private var selfProfile = false
    private var source: String? = null
    var referrer = Referrer(currentScreen = "ProfileFragmentMoj")
        private set
    /**
     * Set through setBlocked and cleared by unblockAndFollow; setFollowEnabled checks it alongside
     * the loaded block status.
     */
    private var blocked = false
    private var privateProfile = false
    private var verifiedLabelHidden = false
    /**
     * Keeps the follow-before-leaving prompt to one showing for the life of this presenter.
     */
    private var exitPromptShown = false
    /**
     * Set by hasStory, so that method answers true at most once.
     */
    private var exitAdShown = false
    private var dialogShown = false
    private var swipeEnabled = true
    private var subscribed = false
    private var insightsSeen = false
    private var bellNudgeHandled = false
    /**
     * The single running load: load cancels the previous one first, so only the latest
     * identifier's result is stored and shown.
     */
    private var loadJob: Job? = null
    /**
     * The story-seen watcher of the loaded user, replaced on each load and cancelled on detach.
     */
    private var storyWatch: Job? = null

    /** The creator hub's data: one's own profile shows its creator tools entry from it. */
    var galtaNoRepository: app.galtano.repository.GaltaNoRepository? = null

    /** The users kept on the device: another user's profile, once loaded, is kept there. */
    var userDbHelper: app.post.db.UserDbHelper? = null

    /** The profile's user for the helpers (an empty one before it loads). */
    @get:JvmName("requireUserEntity")
    val userEntity: UserEntity get() = user ?: UserEntity()

    /**
     * The getter is renamed because the default name would clash with the isSelfProfile() override
     * below.
     */
    @get:JvmName("selfProfile")
    val isSelfProfile: Boolean get() = selfProfile

    val storyEventUtil = StoryEventUtil(analytics)

    // The nudge queue: on one's own profile the creator tools nudge, then the live-stream one, each
    // shown after the one before has had its time.
    val prefs = ProfileNudgePrefs(dataStore)
    /**
     * schedulerProvider and coroutineScope are aliases of this provider and of presenterScope.
     */
    val dispatchers: DispatcherProvider = DispatcherProvider()
    val schedulerProvider: DispatcherProvider get() = dispatchers
    val coroutineScope: CoroutineScope get() = presenterScope
    val dateTimeHelper = DateTimeHelper()

    /** The links the feed calls back on for the trophy badge shown. */
    var feedCallbacks: List<String>? = null
    /**
     * checkPreferenceAndDisplayNudge does nothing while this is false.
     */
    var canShowNudge = true
    var creatorToolsNudgeShown = false
    var liveStreamNudgeShown = false
    val creatorToolsNudgeMaxCount = 3
    /**
     * isPending is set when the queue starts; a pending or handled state stops it from starting
     * again.
     */
    val creatorToolsNudgeState = NudgeState()
    /**
     * Switched between ENABLED and DISABLED by setVisibilityFlag.
     */
    var creatorToolsState = FeatureState.DISABLED
    /** The creator entries' config; nothing in the app sends one yet, so creator tools' state decides. */
    var creatorEntryConfig: CreatorEntryConfig? = null
    /**
     * Nudges waiting in order; each is removed before it runs, so one call to proceedToNextNudge
     * starts at most one.
     */
    private val nudgeQueue = ArrayDeque<suspend (CoroutineScope) -> Unit>()
    /**
     * Titles recorded by showToast and looked up by isBlocked(title).
     */
    private val closedStripTitles = mutableSetOf<String>()

    /**
     * The cast throws ClassCastException for a view that is not a ProfileFragmentView.
     */
    override fun takeView(view: Any) = attachView(view as ProfileFragmentView)

    override fun dropView() = detachView()

    override fun attachView(view: ProfileFragmentView) {
        this.view = view
    }

    /**
     * Only the load and the story watch are cancelled; other coroutines launched in presenterScope
     * keep running.
     */
    override fun detachView() {
        view = null
        loadJob?.cancel()
        storyWatch?.cancel()
    }

    override fun setSelfProfile(isSelfProfile: Boolean) {
        selfProfile = isSelfProfile
    }

    override fun isSelfProfile(): Boolean = selfProfile

    /** Whether the profile shown is the signed-in user's, whichever way it was opened. */
    override fun isOwnProfile(): Boolean {
        // With no one signed in the profile is never one's own; with no user loaded the comparison
        // is against null.
        val own = authManager.getUserOrNull()?.userId ?: return false
        return own == user?.userId
    }

    override fun getUserEntity(): UserEntity? = user

    override fun bindUser(userEntity: UserEntity) {
        user = userEntity
    }

    override fun getSource(): String? = source

    /**
     * Also becomes the referrer's currentScreen in onPostClicked.
     */
    override fun getTitle(): String = if (selfProfile) "selfProfile" else "othersProfile"

    override fun onPostClicked(
        fetchType: Int,
        userId: String,
        referrer: String,
        profileOpenReferrer: String?,
        isAutoFollow: Boolean,
        isSelfProfile: Boolean,
        openAction: ProfilePostEvent,
    ) {
        // The profile-open referrer wins over the plain one; followUser sends this value as the
        // source.
        source = profileOpenReferrer ?: referrer
        // Replaces the initial referrer; its postId comes from whichever event opened the profile.
        this.referrer = Referrer(currentScreen = getTitle(), previousScreen = referrer, postId = postIdOf(openAction))
        val ownId = authManager.getUserOrNull()?.userId
        // One's own profile may be opened with an empty id; it then takes the signed-in id, or
        // stays empty if no one is signed in.
        val id = if (isSelfProfile && userId.isEmpty()) ownId.orEmpty() else userId
        // fetchType 1 means the id is a handle, and auto-follow never applies to one's own
        // profile. Example: fetchType 1, userId "abc", isAutoFollow true and isSelfProfile false
        // load by handle "abc" and follow once the user is loaded.
        load(id, byHandle = fetchType == 1, autoFollow = isAutoFollow && !isSelfProfile)
    }

    /**
     * The when is exhaustive over the sealed class, so a new event type stops this compiling until
     * it is handled.
     */
    private fun postIdOf(event: ProfilePostEvent): String? = when (event) {
        is ProfilePostEvent.ProfileMainPostSwipeEvent -> event.postId
        is ProfilePostEvent.ProfileMainPostClickEvent -> event.postId
        is ProfilePostEvent.ReferrerPost -> event.postId
    }

    /**
     * Loads the user [identifier] (an id, or a handle with [byHandle]) with their posts' count and
     * whether this user blocked them, then shows the profile: in full for one's own, else its header.
     */
    private fun load(identifier: String, byHandle: Boolean, autoFollow: Boolean) {
        // Cancelling the previous load keeps an older, slower response from overwriting a newer
        // user.
        loadJob?.cancel()
        loadJob = presenterScope.launch {
            // Network and database reads run on IO; the rest of the block is back on the main
            // dispatcher.
            val loaded = withContext(Dispatchers.IO) { fetchUser(identifier, byHandle) }
            // Null means no post named the user and the identifier is not the signed-in id: the
            // empty profile shows and nothing is stored.
            if (loaded == null) {
                view?.showEmptyProfile()
                return@launch
            }
            // Stored before anything renders, so the helpers launched below and any later action
            // see the new user.
            user = loaded
            val own = loaded.userId == authManager.getUserOrNull()?.userId
            view?.showUser(loaded)
            showHeader(loaded)
            view?.showAvatar(loaded, false)
            // The story impression is tracked only when the user has active stories.
            if (!loaded.activeStories.isNullOrEmpty()) StoryUnitImpressionTracker(this@ProfilePresenterMoj).track()
            // Going through setFollowEnabled means a blocked user gets the unblock dialog instead
            // of a follow.
            if (autoFollow && !loaded.isFollowing) setFollowEnabled(false, true)
            // The previous user's watcher is cancelled so only one runs; the new one uses the
            // provider's exception handler.
            storyWatch?.cancel()
            storyWatch = presenterScope.launch(dispatchers.exceptionHandler()) {
                LoadUserMetaStorySeenCoroutine(this@ProfilePresenterMoj, loaded).invoke(this)
            }
            // The banner loader gets the date and time patterns and whether the profile is one's
            // own; a non-null banner is shown as the single stat under "profile".
            LiveScheduleBannerLoader(this@ProfilePresenterMoj, SCHEDULE_DATE, SCHEDULE_TIME, loaded, selfProfile || own).load()
                ?.let { view?.showStats("profile", listOf(it)) }
            // Trophies need an id; without one the load stops here.
            val userId = loaded.userId ?: return@launch
            // Launched in presenterScope, not inside the load job, so the load finishes without
            // waiting for it and cancelling loadJob does not stop it.
            presenterScope.launch(dispatchers.io + dispatchers.exceptionHandler()) {
                UserTrophiesLoader(this@ProfilePresenterMoj, userId).load()
            }
        }
    }

    /** The profile's header for [loaded]: in full for one's own, else another user's. */
    suspend fun showHeader(loaded: UserEntity) {
        // The flag or a match with the signed-in id selects the full view, so one's own profile
        // opened from a post also gets it.
        if (selfProfile || loaded.userId == authManager.getUserOrNull()?.userId) {
            // With no repository set, the creator tools data passed on is null.
            val creatorTools = galtaNoRepository?.getCreatorToolsData(loaded.userId)
            view?.showFullProfile(loaded, true, null, true, true, false, creatorTools)
        } else {
            view?.showProfileHeader(loaded, !loaded.isFollowing, app.livestream.model3.LiveRingStatus(false, false), false)
        }
    }

    /** The header's badge is the user's own badge. */
    fun setupHeaderBadge() {
        // Does nothing until a loaded user has a badge URL.
        val target = user ?: return
        val badgeUrl = target.badgeUrl ?: return
        presenterScope.launch { view?.showBadge(null, badgeUrl, "", target.userId.orEmpty(), null, null) }
    }

    /** The header's badge is [badge] (none hides it), titled with the trophy event's [liveEventText]. */
    fun setupHeaderBadge(badge: Badge?, liveEventText: String?, status: TrophyBadgeStatus?) {
        val target = user ?: return
        presenterScope.launch {
            if (badge == null) view?.hideBadge()
            else view?.showBadge(badge.bottomSheetText, badge.badgeUrl, badge.bottomSheetCtaUrl.orEmpty(), target.userId.orEmpty(), liveEventText, null)
        }
    }

    /** Shows [userId]'s trophy rank and its leaderboard while that user is the profile's; none shows nothing. */
    fun showTrophyStatus(badgeInfo: TrophyBadgeInfo?, userId: String) {
        presenterScope.launch {
            // The check runs on the main thread once the coroutine starts, so a result for a user
            // the screen has since left is dropped.
            if (badgeInfo == null || user?.userId != userId) return@launch
            view?.showFollowerBadge(null, badgeInfo.rankText, badgeInfo.leaderboardSelector, true)
        }
    }

    /**
     * The user as their posts and the user backend name them (with their badges, frame, live streams and
     * live schedule), and their stories; the signed-in user is known without posts.
     */
    private suspend fun fetchUser(identifier: String, byHandle: Boolean): UserEntity? {
        // Every post is requested from index 0, so postCount is this list's size; a null feed
        // counts as empty.
        val posts = videoFeedRepository.fetchAuthorFeed(identifier, 0, Int.MAX_VALUE, byHandle).orEmpty()
        // The first post's author supplies the id, which is how a handle becomes an id.
        val author = posts.firstOrNull()?.user
        val ownId = authManager.getUserOrNull()?.userId
        // The author's id comes first; failing that, a plain id equal to the signed-in id is taken
        // without any posts; otherwise null. Example: a handle with no posts gives null, while
        // one's own id with no posts still loads.
        val userId = author?.userId ?: identifier.takeIf { !byHandle && it == ownId } ?: return null
        // The user backend's record: the name and handle last saved, the counts, the frame and live streams.
        val known = try {
            // Only IOException is turned into null here; any other exception fails the load job.
            userRepository.getUser(userId)
        } catch (e: java.io.IOException) {
            null
        }
        // Built fresh on each load; once built, any user other than the signed-in one goes to the
        // device store when userDbHelper is set.
        return UserEntity().apply {
            id = userId
            this.userId = userId
            // The backend's values win over the post author's; the handle falls back to the id.
            userName = known?.userName ?: author?.userName.orEmpty()
            userHandle = known?.userHandle ?: author?.userHandle ?: userId
            gamification = known?.gamification
            liveStreamLinkEntity = known?.liveStreamLinkEntity
            followerCount = known?.followerCount ?: 0
            followingCount = known?.followingCount ?: 0
            likeCount = known?.likeCount ?: 0
            // Counted from the feed fetched above, not taken from the backend record.
            postCount = posts.size.toLong()
            blockStatus = UserBlockStatus(blockRepository.isBlocked(userId))
            // If the follow read fails, the follow state already held for the same user is kept,
            // else false, so a reload does not lose it.
            isFollowing = (try { userRepository.isFollowing(userId) } catch (e: java.io.IOException) { null })
                ?: user?.takeIf { it.userId == userId }?.isFollowing ?: false
            badge = author?.badge
            creatorBadgeDetails = author?.creatorBadgeDetails
            liveStreamSchedule = author?.liveStreamSchedule
            val stories = try {
                storyFetchUseCase.load(userId)
            } catch (e: java.io.IOException) {
                null
            }
            activeStories = stories?.storyIds
            // Needs a fetched result that has stories not yet seen; hasStory's exit ad depends on
            // it.
            storyUnseen = stories != null && stories.hasStories && !stories.isSeen
        }.also { if (it.userId != ownId) userDbHelper?.insertUsersAsync(listOf(it), isProfileUser = true) }
    }

    override fun reloadAndProcessFeed() {
        // Reloads by id, never by handle, and without auto-follow; does nothing before a user is
        // loaded.
        user?.userId?.let { load(it, byHandle = false, autoFollow = false) }
    }

    override fun refreshMeta() = reloadAndProcessFeed()

    override fun onScheduleEventDeleted() = reloadAndProcessFeed()

    override fun updateSelfProfile(refresh: Boolean) {
        // Reloads only when asked to and only on one's own profile.
        if (refresh && selfProfile) reloadAndProcessFeed()
    }

    /** Re-reads how many posts the profile's user has. */
    override fun reloadPage() {
        val userId = user?.userId ?: return
        presenterScope.launch {
            val count = withContext(Dispatchers.IO) {
                videoFeedRepository.fetchAuthorFeed(userId, 0, Int.MAX_VALUE, false)?.size
            }
            // The count is applied only if the same user is still shown when the fetch returns; a
            // null feed leaves the old count.
            if (count != null && user?.userId == userId) user?.postCount = count.toLong()
        }
    }

    override fun updateStats(followerCount: Long, followingCount: Long, likeCount: Long) {
        // Each count goes through formatCount, e.g. 1250 followers show as 1.2K.
        view?.showBadgeDetails(formatCount(followerCount), formatCount(followingCount), formatCount(likeCount))
    }

    override fun setFollowerCount(followerCount: Long, likeCount: Long) {
        // Changes the stored user only; nothing is drawn until updateStats runs.
        user?.followerCount = followerCount
        user?.likeCount = likeCount
    }

    /**
     * A [follow] request follows the profile's user; one this user blocked is offered the
     * unblock-and-follow dialog instead. [enabled] is whether the button stays usable meanwhile.
     */
    override fun setFollowEnabled(enabled: Boolean, follow: Boolean) {
        val target = user ?: return
        // Only a follow request for a user not yet followed goes on.
        if (!follow || target.isFollowing) return
        // A block made since the profile loaded counts too.
        if (target.blockStatus?.isBlockedByMe() == true || blocked || target.userId?.let(blockRepository::isBlocked) == true) {
            view?.showUnblockAndFollowDialog(target)
            return
        }
        followUser(target)
    }

    private fun followUser(target: UserEntity) {
        val userId = target.userId ?: return
        presenterScope.launch {
            // Any exception thrown by the call counts as not followed, and the tabs are then
            // disabled.
            val followed = runCatching {
                withContext(Dispatchers.IO) {
                    // The follow carries the current referrer and source set in onPostClicked.
                    userRepository.followUserWithUserIdWithDefaults(userId, false, "", null, referrer, source)
                }
            }.isSuccess
            if (followed) {
                // Counted locally without a reload: 999 followers become 1000, which updateStats
                // shows as 1K.
                target.isFollowing = true
                target.followerCount = target.followerCount + 1
                view?.setTabsEnabled(true, target.followsMe)
                updateStats(target.followerCount, target.followingCount, target.likeCount)
            } else {
                view?.setTabsEnabled(false, target.followsMe)
            }
        }
    }

    override fun unblockAndFollow(userId: String) {
        // Acts only for the user currently shown.
        val target = user?.takeIf { it.userId == userId } ?: return
        presenterScope.launch {
            // The unblock completes before local state is cleared and the follow starts; if it
            // throws, none of the rest runs.
            withContext(Dispatchers.IO) { blockRepository.unblockUser(userId) }
            blocked = false
            target.blockStatus = UserBlockStatus(false)
            trackBlockAction(BlockActionEvent(userId, "unblock", referrer))
            followUser(target)
        }
    }

    override fun setBadgeText(action: String, userId: String?) {
        // Only tracks the prompt's action; nothing is shown.
        analytics.track("follow_exit_prompt", mapOf("action" to action, "userId" to userId))
    }

    /**
     * Leaving another user's profile that isn't followed asks, once, to follow it first; every
     * other leave goes straight away.
     */
    override fun setBio(userId: String?) {
        val target = user
        // The prompt shows only for another user's profile with a matching id, not followed, and
        // not yet prompted. Example: leaving an unfollowed profile twice prompts the first time
        // and shows the empty profile the second.
        if (!selfProfile && target != null && target.userId == userId && !target.isFollowing && !exitPromptShown) {
            exitPromptShown = true
            dialogShown = true
            view?.showMessage(ProfileFollowAndExitPrompt(target.handleName, null, null))
        } else {
            view?.showEmptyProfile()
        }
    }

    override fun setDialogShown(shown: Boolean) {
        dialogShown = shown
    }

    override fun setBlocked(blocked: Boolean) {
        this.blocked = blocked
    }

    /** Whether the strip [title] was closed by the user, so it isn't shown again. */
    override fun isBlocked(title: String?): Boolean = title != null && title in closedStripTitles

    override fun setPrivate(isPrivate: Boolean) {
        privateProfile = isPrivate
    }

    override fun setVerifiedLabel(source: String, hidden: Boolean) {
        verifiedLabelHidden = hidden
    }

    override fun setVisibilityFlag(creatorToolsEnabled: Boolean) {
        creatorToolsState = if (creatorToolsEnabled) FeatureState.ENABLED else FeatureState.DISABLED
    }

    override fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    /** On one's own profile the nudge queue starts once: each nudge shows if it may, then hands on. */
    override fun checkPreferenceAndDisplayNudge(source: String, canShow: Boolean) {
        // A pending or handled state stops a second start, so the two nudges are queued once.
        if (!canShow || !selfProfile || !canShowNudge || creatorToolsNudgeState.isPending || creatorToolsNudgeState.isHandled) return
        // Marked pending before queuing, so a repeated call returns at the check above.
        creatorToolsNudgeState.isPending = true
        // The order is fixed: creator tools first, then live stream.
        nudgeQueue.addAll(listOf(CreatorToolsNudgeCoroutine(this), LiveStreamNudgeCoroutine(this)))
        // Only the first nudge starts here; each later one starts through scheduleNextNudge or
        // another proceedToNextNudge call.
        proceedToNextNudge(source, false)
    }

    /** The next nudge runs [delayMs] after [after] was shown. */
    fun scheduleNextNudge(delayMs: Long, after: String) {
        presenterScope.launch {
            // The delay suspends rather than blocking the main thread.
            delay(delayMs)
            proceedToNextNudge(after, true)
        }
    }

    /** Runs the next nudge of the queue, if any, once [after] is done ([shown] or skipped). */
    fun proceedToNextNudge(after: String, shown: Boolean) {
        // An empty queue ends the chain; removing before launching means each nudge runs at most
        // once.
        val next = nudgeQueue.removeFirstOrNull() ?: return
        // Each nudge runs on the IO dispatcher, with its own coroutine as the scope it is given.
        presenterScope.launch(dispatchers.io) { next(this) }
    }

    /** One's own profile with a live stream is a live-stream creator's. */
    fun isLiveStreamCreator(): Boolean = selfProfile && user?.liveStreamLinkEntity != null

    /**
     * False before a user is loaded.
     */
    override fun isStoriesEnabled(): Boolean = !user?.activeStories.isNullOrEmpty()

    /** The profile's user has a story this user hasn't seen: leaving shows the exit ad, once. */
    override fun hasStory(): Boolean {
        // The flag is set on the first true, so later calls return false even while the story
        // stays unseen.
        if (user?.storyUnseen != true || exitAdShown) return false
        exitAdShown = true
        return true
    }

    /** The name can be edited from the profile on one's own profile only. */
    override fun hasAudio(): Boolean = isOwnProfile()

    override fun editProfileFromBio() {
        view?.showCategory(SourceReferrer("profileBio"))
    }

    override fun loadUserHandle(): String? = user?.handleName

    override fun showTabs(userId: String?, defaultTab: String, shouldLoadFeed: Boolean) {
        // Acts only when a feed load is asked for the loaded user, and only on a view that is a
        // ProfileTabListener.
        if (shouldLoadFeed && userId != null && userId == user?.userId) (view as? tabs.ProfileTabListener)?.showLink(defaultTab)
    }

    override fun hideEmptyState() {
        view?.hideSection()
    }

    override fun showDivider() {
        view?.updateHeaderLayout(true, false, true)
    }

    override fun hideRetry() {
        view?.hideComposeContainer()
    }

    override fun hideBanner() {
        view?.hideComposeView()
    }

    /** The bell: opens the sheet of the kinds of notification to get from this user. */
    override fun showShareSheet() {
        val target = user ?: return
        // Offers every NotificationType value.
        view?.showTags(target.handleName, null, NotificationType.entries)
    }

    /** Once the bell sheet is opened, its nudge is not shown again. */
    override fun hideShareSheet() {
        bellNudgeHandled = true
    }

    override fun showFollowButton() {
        analytics.track("profile_social_click", mapOf("userId" to user?.userId, "target" to "instagram"))
    }

    /** Remembers the strip [message] as shown, so the next strip with it is not shown again. */
    override fun showToast(message: String) {
        closedStripTitles.add(message)
    }

    /** A load still running when the screen pauses is dropped. */
    override fun onPause() {
        // Only the load job is cancelled; the story watch and the trophy load go on.
        loadJob?.takeIf { !it.isCompleted }?.cancel()
    }

    override fun onBellIconStateChanged(userId: String?, isSubscribed: Boolean) {
        subscribed = isSubscribed
        // Falls back to the loaded user's id when none is given.
        analytics.track("profile_bell", mapOf("userId" to (userId ?: user?.userId), "subscribed" to isSubscribed))
    }

    override fun onErrorReceived(priority: Int?) {
        analytics.track("profile_card_click", mapOf("priority" to priority))
    }

    override fun onMfcCardOpened() {
        analytics.track("profile_mfc_card", mapOf("userId" to user?.userId))
    }

    override fun onCheersClick() {
        analytics.track("profile_cheers_click", mapOf("userId" to user?.userId))
    }

    override fun onCreatorInsightsSeen() {
        insightsSeen = true
    }

    /** One's own lists show in the tabs' section; another user's show in the header. */
    override fun shouldShowListsInTabSection(): Boolean = selfProfile

    /** The app that opens [link]: Instagram's, YouTube's or Facebook's for their sites, else none. */
    override fun fetchPackageDetails(link: String): String? {
        val host = runCatching { java.net.URI(link.trim()).host }.getOrNull()?.lowercase()?.removePrefix("www.")
            ?: return null
        return when {
            // Subdomains match through the dot suffix, e.g. m.instagram.com; a host like
            // notinstagram.com does not match.
            host == "instagram.com" || host.endsWith(".instagram.com") -> "com.instagram.android"
            host == "youtube.com" || host == "youtu.be" || host.endsWith(".youtube.com") -> "com.google.android.youtube"
            host == "facebook.com" || host == "fb.com" || host.endsWith(".facebook.com") -> "com.facebook.katana"
            else -> null
        }
    }

    /**
     * Only a view that is a MediaCallback opens the camera.
     */
    override fun playAudio(audioId: String?, lensId: String?, referrer: String) {
        (view as? MediaCallback)?.navigateToCameraScreen(null, null, referrer)
    }

    override fun showPostMeta(audioId: String?, lensId: String?, referrer: Referrer) {
        analytics.track("profile_camera_open", mapOf("audioId" to audioId, "lensId" to lensId, "referrer" to referrer.currentScreen))
    }

    override fun showGift(streakCount: Int, action: String, screen: String, streakType: String?) {
        analytics.track("streak_icon", mapOf("count" to streakCount, "action" to action, "screen" to screen, "type" to streakType))
    }

    override fun showPlaylist(toolItem: ActionIcon) {
        analytics.track("profile_action", mapOf("userId" to user?.userId, "action" to toolItem.type.name))
    }

    override fun launchListSelection(listId: String?, referrer: String) {
        analytics.track("profile_list_open", mapOf("listId" to listId, "referrer" to referrer))
    }

    override fun openListOptionsDialog(listId: String, listType: ListType) {
        analytics.track("profile_list_options", mapOf("listId" to listId, "type" to listType.value))
    }

    override fun createPlaylist(referrer: String) {
        analytics.track("profile_playlist_create", mapOf("referrer" to referrer))
    }

    override fun trackProfileShare() {
        analytics.track("profile_share", mapOf("userId" to user?.userId, "self" to selfProfile))
    }

    override fun trackBlockAction(event: BlockActionEvent) {
        analytics.track("profile_block", mapOf("userId" to event.userId, "action" to event.action, "referrer" to event.referrer.currentScreen))
    }

    override fun submitReferral(referrer: String, referralId: String?) {
        analytics.track("profile_referral", mapOf("referrer" to referrer, "referralId" to referralId))
    }

    companion object {
        /** How a scheduled live's date and time are shown. */
        const val SCHEDULE_DATE = "dd MMM"
        const val SCHEDULE_TIME = "h:mm a"

        /** 999 as is, then one decimal: 1.2K, 3.4M, 1.1B; a trailing .0 is dropped. */
        fun formatCount(count: Long): String {
            // Below a thousand, the number is returned unchanged, negatives included.
            if (count < 1000) return count.toString()
            val (value, unit) = when {
                count < 1_000_000 -> count / 1_000.0 to "K"
                count < 1_000_000_000 -> count / 1_000_000.0 to "M"
                else -> count / 1_000_000_000.0 to "B"
            }
            // Floors to one decimal instead of rounding, so 1999 gives 1.9K rather than 2K, and
            // 999999 gives 999.9K.
            val rounded = Math.floor(value * 10) / 10
            // A whole value drops its decimal, e.g. 2000000 becomes 2.0 and then "2M".
            val text = if (rounded % 1.0 == 0.0) rounded.toLong().toString() else rounded.toString()
            return text + unit
        }
    }
}
