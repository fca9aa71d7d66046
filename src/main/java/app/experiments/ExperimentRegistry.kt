package app.experiments

/** Keys of the experiments the app reads. */
object ExperimentRegistry {
    const val clientDynamicResize = "client_dynamic_resize"
    const val nonEnglishAppLangSupportV1 = "non_english_app_lang_support_v1"
    const val notificationPlayBtm = "notification_play_btn"
    const val notificationPriorityPhase2 = "notification_priority_phase2"
    const val cameraPermissionUI = "camera_permission_ui"
    const val dataSaverV1 = "data_saver_v1"
}
