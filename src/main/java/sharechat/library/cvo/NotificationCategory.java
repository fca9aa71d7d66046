/*
 * Enumerates fourteen notification categories with no attached data; OTHERS_NOTIFY is the last
 * constant, so its ordinal is 13.
 */
package sharechat.library.cvo;

public enum NotificationCategory {
    CREATOR_NEW_NOTIFY,
    CREATOR_UGC_NOTIFY,
    CREATOR_UNDER_PERFORMING_NOTIFY,
    WEBHOOK_NOTIFY,
    EMERGENCY_NOTIFY,
    LIVESTREAM_NOTIFY,
    LIKE_NOTIFY,
    SHARE_NOTIFY,
    VIEW_NOTIFY,
    FOLLOW_NOTIFY,
    COMMENT_NOTIFY,
    MENTION_COMMENT_NOTIFY,
    MENTION_POST_NOTIFY,
    OTHERS_NOTIFY;

    private NotificationCategory() {
    }
}
