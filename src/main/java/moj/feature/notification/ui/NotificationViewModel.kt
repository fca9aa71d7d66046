/*
 * Backs a notification screen. The init block runs a fixed startup sequence, and user actions
 * arrive through onAction, each started as its own coroutine on viewModelScope. Screen state lives
 * in the base class state flow, read via stateFlow(). One-off actions such as CTA clicks are
 * emitted on a shared flow exposed as uiState. Filter changes, the unread toggle and mark-all-read
 * all go through refreshNotification, while clicks either follow a user or mark the notification
 * seen, and analytics launch on the event handler's application scope rather than viewModelScope.
 */
package moj.feature.notification.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.util2.AppLogger
import app.notifications.ClickOnNewNotificationEvent
import app.notifications.NotificationAction
import app.notifications.NotificationContainer
import app.notifications.NotificationCta
import app.notifications.NotificationFilterType
import app.notifications.NotificationState
import app.notifications.NotificationTimeBucket
import app.model.Referrer
import app.notification.NotificationEventUtil
import app.notification.TrackMarkAllReadClickEvent
import app.notification.TrackNotifFilterClickEvent
import app.notification.TrackNotifUnreadToggleClickEvent
import app.notification.collaboration.CollaborationNotificationUseCase
import app.notification.repository.NotificationRepository
import app.config3.ConfigManager
import app.prefs.LogoutHandler
import user.CoreUserRepository
import crash.recordCrash
import core.prefs.ContextHolder
import ecommerce.trending.TrendingTagStore
import experimentation.ExperimentationManager
import navigation.NotificationNavigator
import dispatchers.DispatcherProvider
import notification.NotificationSource
import notification.ui.ConfigureFindFriendsContinuation
import notification.ui.FetchAllFiltersContinuation
import notification.ui.FetchNotificationContinuation
import notification.ui.FetchQcHeaderContinuation
import notification.ui.NotificationActionCoroutine
import notification.ui.TrackClickEventCoroutine
import notification.ui.UpdateNotifItemSuspend
import notification.ui.UpdateQcCountContinuation
import launcher.CoroutineLauncher
import viewmodel.base.BaseViewModel
import moj.feature.notifications.notification.R
import sharechat.library.cvo.WebCardObject
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Several dependencies are internal rather than private, so other code in the same module that is
 * handed this view model can reach them.
 */
class NotificationViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val resourcesProvider: ContextHolder,
    internal val configManager: ConfigManager,
    internal val notifRepo: NotificationRepository,
    internal val qcNotifRepo: NotificationSource,
    private val userRepo: CoreUserRepository,
    internal val eventHandler: NotificationEventUtil,
    private val experimentationManager: ExperimentationManager,
    private val creatorMonetizationRepo: TrendingTagStore,
    private val dispatcherProvider: DispatcherProvider,
    private val notificationNavigator: NotificationNavigator,
    private val collaborationPostNotificationUseCase: CollaborationNotificationUseCase,
    val store : LogoutHandler
) : BaseViewModel<NotificationState, Any>(handle, dispatcherProvider) {
    
    companion object
    
    /**
     * Holds the time buckets parsed by fetchNotifConfig; it stays empty when the config is absent
     * or fails to parse, and refreshNotification reloads it in that case.
     */
    var typeList: List<NotificationTimeBucket> = emptyList()
    private var isLoading = false
    private var hasPendingLoad = false
    private val seenNotifIds = hashSetOf<String>()
    private val uniqueIds = hashSetOf<String>()
    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has
     * taken the value, and an action emitted while nothing collects uiState is lost.
     */
    private val eventChannel = MutableSharedFlow<NotificationAction>()
    val uiState = eventChannel.asSharedFlow()
    /**
     * Built from the "REFERRER" entry in the saved state; the string passed in is null when that
     * entry is absent.
     */
    private var referrer: Referrer? = Referrer(handle.get<String>("REFERRER"))
    /**
     * Set to true at the start of every refreshNotification call.
     */
    private val triggerRefresh = mutableStateOf(false)
    private val triggerLoading = mutableStateOf(false)
    
    init {
        // Startup steps run in sequence inside one coroutine: the find-friends step, then
        // fetchNotifConfig, so typeList is set before the filters step begins, then
        // syncNotifications.
        viewModelScope.launch(dispatcherProvider.dispatcher()) {
            CoroutineLauncher.intent(
                this@NotificationViewModel,
                true,
                ConfigureFindFriendsContinuation(this@NotificationViewModel, null)
            )
            fetchNotifConfig()
            CoroutineLauncher.intent(
                this@NotificationViewModel,
                true,
                FetchAllFiltersContinuation(this@NotificationViewModel, null)
            )
            syncNotifications()
        }
    }
    
    /**
     * Every action starts a separate coroutine, so two quick actions may interleave once either
     * one suspends.
     */
    internal val onAction: (NotificationAction) -> Unit = { action ->
        viewModelScope.launch(
            dispatcherProvider.dispatcher(),
            block = NotificationActionCoroutine(action, this@NotificationViewModel, null)
        )
    }
    
    /**
     * The selected filter starts as "All" with an empty filterBy list; that name matches the total
     * key written by countNotificationsPerFilter and is the name selectFilter compares against.
     */
    override fun createInitialState(): NotificationState {
        return NotificationState(
            emptyList(),
            emptyList(),
            emptyMap(),
            null,
            false,
            NotificationFilterType(
                R.drawable.ic_notification_all,
                "All",
                emptyList(),
            ),
            null,
            false,
            false,
            null,
            null
        )
    }

    /**
     * The header step runs before the count step.
     */
    suspend fun syncNotifications() {
        CoroutineLauncher.intent(this, true, FetchQcHeaderContinuation(this, null))
        CoroutineLauncher.intent(this, true, UpdateQcCountContinuation(this, null))
    }

    suspend fun trackNotificationClick(
        ctaType: NotificationCta,
        notification: NotificationContainer,
        position: Int
    ) {
        // Any CTA other than DEFAULT counts as a CTA click, including the two follow CTAs.
        val isCtaClick = ctaType != NotificationCta.DEFAULT
        // FOLLOW_BACK and FOLLOW_USER go to followUser and every other CTA, DEFAULT included, goes
        // to clickNotification; the click-tracking step below runs in both cases.
        when (ctaType) {
            NotificationCta.FOLLOW_BACK,
            NotificationCta.FOLLOW_USER -> {
                followUser(notification)
            }
            else -> clickNotification(notification, position)
        }
        CoroutineLauncher.intent(
            this,
            true,
            TrackClickEventCoroutine(
                notification,
                this@NotificationViewModel,
                position,
                isCtaClick,
                null
            )
        )
        // This extra event is sent only for plain DEFAULT taps.
        if (!isCtaClick) {
            eventHandler.analyticsManager.trackEvent(
                ClickOnNewNotificationEvent(
                    position,
                    notification.notificationEntity.type?.typeName,
                    notification.notificationEntity.subType,
                    notification.notificationEntity.uuid,
                    notification.notificationEntity.communityNotifId,
                    notification.notificationEntity.notifId,
                    notification.notificationEntity.campaignName,
                    notification.notificationEntity.timeStampInSec
                )
            )
        }
    }
    
    // Counts the stored notification types matching each filter, plus the total under "All".
    internal suspend fun countNotificationsPerFilter(
        filters: List<NotificationFilterType>
    ): LinkedHashMap<String, Int> {
        // The repository clock is in milliseconds and is cut to whole seconds, e.g. 1700000000123
        // becomes 1700000000.
        val timestamp = notifRepo.getNowMillis() / 1000
        val types = NotificationRepository.fetchTypes(notifRepo, timestamp)
        // Example: types [like, like, comment] with filters Social(filterBy [like]) and
        // Shares(filterBy [share]) gives {Social=2, All=3}. Filters with no match are left out,
        // and duplicates in types are each counted.
        return linkedMapOf<String, Int>().apply {
            filters.forEach { filter ->
                val count = types.filter { filter.filterBy.contains(it) }.size
                if (count > 0) {
                    put(filter.name, count)
                }
            }
            // The total is written last. If a filter is itself named "All", its count is replaced
            // by the total, but the entry keeps its earlier position in the LinkedHashMap.
            put("All", types.size)
        }
    }
    
    suspend fun selectFilter(filter: NotificationFilterType) {
        // Filters are compared by name only, so choosing the already selected filter neither
        // refreshes nor tracks anything.
        if (filter.name != stateFlow().value.selectedFilter.name) {
            refreshNotification(filter = filter)
            // The unread flag is read after the refresh, so the tracked value is whatever the
            // state holds at that point.
            val unreadOnly = stateFlow().value.showOnlyUnread
            val ref = referrer
            eventHandler.applicationScope.launch(
                eventHandler.schedulerProvider.dispatcher(),
                block = TrackNotifFilterClickEvent(eventHandler, filter.name, unreadOnly, ref, null)
            )
        }
    }
    
    suspend fun markAllAsRead() {
        // The repository is updated before the refresh so that the refetch sees every item as
        // read.
        notifRepo.markAllNotificationRead(false)
        refreshNotification()
        val ref = referrer
        eventHandler.applicationScope.launch(
            eventHandler.schedulerProvider.dispatcher(),
            block = TrackMarkAllReadClickEvent(eventHandler, ref, null)
        )
    }
    
    suspend fun toggleUnreadFilter() {
        // The flipped flag is passed in explicitly, while the filter argument defaults to the one
        // already selected.
        val unreadOnly = !stateFlow().value.showOnlyUnread
        refreshNotification(showOnlyUnread = unreadOnly)
        val filterName = stateFlow().value.selectedFilter.name
        eventHandler.applicationScope.launch(
            eventHandler.schedulerProvider.dispatcher(),
            block = TrackNotifUnreadToggleClickEvent(eventHandler, filterName, unreadOnly, referrer, null)
        )
    }
    
    suspend fun clickNotification(notification: NotificationContainer, position: Int) {
        // For collaboration posts, the use case runs on its own dispatcher. Its status fields are
        // copied into the existing entity in place, and navigation happens only when a
        // collaborator is returned. Missing post, author or collaborator ids are passed as empty
        // strings.
        if (notification.notificationEntity.subType == "collaboration_post") {
            val collaborationResult = withContext(collaborationPostNotificationUseCase.dispatcher) {
                collaborationPostNotificationUseCase.createIntent(notification.notificationEntity)
            }
            val (collaborator, entity, post) = collaborationResult
            notification.notificationEntity.apply {
                collaborationStatus = entity.collaborationStatus
                postNotAvailable = entity.postNotAvailable
            }

            if (collaborator != null) {
                notificationNavigator.navigateToCollaborator(
                    post?.post?.postId ?: "",
                    post?.post?.authorId ?: "",
                    collaborator.collaboratorId ?: ""
                )
            }
        }
        // Emitted for every click, whether or not the collaboration branch ran.
        eventChannel.emit(
            NotificationAction.ClickNotificationCta(
                notification.cta,
                notification,
                position
            )
        )
        // An already-read notification or one without a uuid stops here, so nothing is marked seen
        // and the item is not updated.
        if (notification.notificationEntity.notificationRead) return
        val uuid = notification.notificationEntity.uuid
        if (uuid.isNullOrEmpty()) return
        // A plain click marks the item seen, while followUser marks it read and updates the item
        // with an extra true argument.
        notifRepo.markAsSeen(uuid)
        CoroutineLauncher.intent(
            this,
            true,
            UpdateNotifItemSuspend(
                notification,
                true,
                null,
                null
            )
        )
    }
    
    suspend fun fetchNotifConfig() {
        // The TypeToken keeps the generic list type, which Gson needs to parse a List. Any
        // Throwable is recorded and treated like a missing config, so typeList becomes empty.
        typeList = try {
            configManager.internal.getConfig<List<NotificationTimeBucket>>(
                "notificationConfig",
                false,
                object : TypeToken<List<NotificationTimeBucket>>() {}.type
            )
        } catch (ex: Throwable) {
            ex.recordCrash(false)
            null
        } ?: emptyList()
    }
    
    suspend fun followUser(notification: NotificationContainer) {
        val extra = notification.notificationEntity.extras
        // For FOLLOW_USER, the target is the userId of the first actionOrder entry parsed as a
        // WebCardObject, or of the whole extras object when actionOrder is absent. For other CTAs
        // it is the followerId of the first entry, e.g. {"actionOrder":[{"followerId":"42"}]}
        // gives "42", and "" when that key is missing.
        val targetUserId = if (notification.cta == NotificationCta.FOLLOW_USER) {
            (
                if (extra?.has("actionOrder") == true) {
                    // These JSON parses run before the try block, so malformed actionOrder data
                    // throws out of followUser instead of being logged.
                    JSONArray(extra.get("actionOrder").toString()).run {
                        if (length() > 0) {
                            WebCardObject.parse(JSONObject(get(0).toString()))
                        } else {
                            null
                        }
                    }?.userId
                } else {
                    extra?.let { WebCardObject.parse(it) }?.userId
                }
            )
        } else {
            if (extra?.has("actionOrder") == true) {
                JSONArray(extra.get("actionOrder").toString()).run {
                    if (length() > 0) {
                        JSONObject(get(0).toString())
                    } else {
                        null
                    }
                }?.optString("followerId", "")
            } else {
                null
            }
        }
        
        // A null or empty target ends the call with no follow and no change to the notification.
        if (targetUserId.isNullOrEmpty()) return
        
        try {
            userRepo.followUserWithUserIdWithDefaults(
                followUserId = targetUserId,
                isForcedFollow = true,
                parentPostId = "",
                videoFormat = null,
                referrer = referrer!!,
                source = null
            )
            // If the follow succeeded but the uuid is null, the read-marking, item update and
            // count refresh are all skipped.
            val uuid = notification.notificationEntity.uuid ?: return
            notifRepo.markAsRead(uuid)
            CoroutineLauncher.intent(
                this,
                true,
                UpdateNotifItemSuspend(
                    notification,
                    true,
                    true,
                    null
                )
            )
            // The count is reloaded after the item update because the notification has just become
            // read.
            CoroutineLauncher.intent(this, true, UpdateQcCountContinuation(this, null))
        } catch (e: Exception) {
            // Any failure in the follow or the later steps is only logged; if the follow itself
            // fails, the notification is left unread.
            AppLogger.logError(e.message ?: "")
        }
    }
    
    /**
     * Both defaults are read from the current state at call time, so callers pass only the value
     * they change.
     */
    suspend fun refreshNotification(
        showOnlyUnread: Boolean = stateFlow().value.showOnlyUnread,
        filter: NotificationFilterType = stateFlow().value.selectedFilter
    ) {
        triggerRefresh.value = true
        isLoading = true
        // The config and the filters are reloaded only when empty, which retries a startup load
        // that produced nothing.
        if (typeList.isEmpty()) {
            fetchNotifConfig()
        }
        if (stateFlow().value.filters.isEmpty()) {
            CoroutineLauncher.intent(
                this,
                true,
                FetchAllFiltersContinuation(this@NotificationViewModel, null)
            )
        }
        CoroutineLauncher.intent(
            this,
            true,
            FetchNotificationContinuation(
                true,
                this,
                filter,
                showOnlyUnread,
                null
            )
        )
        // The wall-clock refresh time is stored after the fetch step, and the navigator is told
        // about it only after that.
        notifRepo.updateLastRefresh(System.currentTimeMillis())
        notificationNavigator.onRefreshDone()
    }
}
