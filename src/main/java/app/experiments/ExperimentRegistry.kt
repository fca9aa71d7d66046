/*
 * Holds experiment keys as const strings, which the compiler inlines wherever they are used, so
 * each key is spelled once here and read everywhere else by its constant name. The values are the
 * snake-case keys themselves, and nothing here checks them against any list, so a new experiment
 * needs a constant whose value is exactly its key.
 */
package app.experiments

/** Keys of the experiments the app reads. */
object ExperimentRegistry {
    const val clientDynamicResize = "client_dynamic_resize"
    const val commentLiveRing = "comment_live_ring"
    const val commentSheetOptimisationV2 = "comment_sheet_optimisation_v2"
    const val commentSheetOptimisationV2Svg = "comment_sheet_optimisation_v2_svg"
    const val commentShowTagImage = "comment_show_tag_image"
    const val displayNameCommentSheet1 = "display_name_comment_sheet_1"
    const val virtualGiftingAutoPinnedComments = "virtual_gifting_auto_pinned_comments"
    const val nonEnglishAppLangSupportV1 = "non_english_app_lang_support_v1"
    const val notificationPlayBtm = "notification_play_btn"
    const val notificationPriorityPhase2 = "notification_priority_phase2"
    const val cameraPermissionUI = "camera_permission_ui"
    const val dataSaverV1 = "data_saver_v1"
    const val storiesNavigationNew = "stories_navigation_new"
    const val camera9By16Design = "camera_9_by_16_design"
}
