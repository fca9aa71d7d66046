/*
 * Each object names one event type: its name and whether it may be batched, handed to the base
 * class, plus its number. Lookup by number scans typeList, so a type left out of that list is
 * never found by number. The numbers don't run on: 14 to 30 name no type here.
 */
package sharechat.library.cvo

import events.EventTypeBase

/**
 * The app's analytics event types. [typeValue] is the number a raw (JSON) event names its type by;
 * types that can't wait for a batch are sent live one by one.
 */
sealed class MojEventType(name: String, canBatch: Boolean, val typeValue: Int) : EventTypeBase(name, canBatch) {
    object Rt16Event : MojEventType("rt16", true, 16)
    /**
     * Login, the prelogin A/B activation and deep-link opens are the only types here with canBatch
     * false.
     */
    object LoginEvent : MojEventType("login", false, 1)
    object AbTestActivatePrelogin : MojEventType("abtest_prelogin", false, 2)
    object AbTestActivateNew : MojEventType("abtest", true, 3)
    object UserSession : MojEventType("user_session", true, 4)
    object NotificationDisplay : MojEventType("notification_display", true, 5)
    object ContactSaved : MojEventType("contact_saved", true, 6)
    object DeepLinkShareOpened : MojEventType("deeplink_share_opened", false, 7)
    object PostShare : MojEventType("post_share", true, 8)
    object PostPlayback : MojEventType("post_playback", true, 9)
    object VideoPlayStart : MojEventType("video_play_start", true, 10)
    object LiveStreamDelayedNotification : MojEventType("live_stream_delayed_notification", true, 11)
    object NotificationTimeOut : MojEventType("notification_timeout", true, 12)
    object AppRateDialog : MojEventType("app_rate_dialog", true, 13)
    /**
     * Numbers restart at 31 after AppRateDialog's 13.
     */
    object CreatorToolsL2Clicked : MojEventType("creatortools_l2_clicked", true, 31)
    object ProfileViewsPermissionAccess : MojEventType("profile_views_permission_access", true, 32)
    object CreatorToolsActionSheet : MojEventType("creatortools_action_sheet", true, 33)
    object CelebrationPrompt : MojEventType("celebration_prompt", true, 34)

    companion object {
        /**
         * Built on first use and then reused. A new type must be added here to be found by its
         * number.
         */
        val typeList: List<MojEventType> by lazy {
            listOf(Rt16Event, LoginEvent, AbTestActivatePrelogin, AbTestActivateNew, UserSession,
                NotificationDisplay, ContactSaved, DeepLinkShareOpened, PostShare, PostPlayback, VideoPlayStart,
                LiveStreamDelayedNotification, NotificationTimeOut, AppRateDialog, CreatorToolsL2Clicked, ProfileViewsPermissionAccess,
                CreatorToolsActionSheet, CelebrationPrompt)
        }

        /**
         * An unknown number gives null. For example, 16 gives Rt16Event and 20 gives null.
         */
        fun getEventFromTypeValue(typeValue: Int): MojEventType? = typeList.firstOrNull { it.typeValue == typeValue }
    }
}
