package app.experiments

/** Keys of the experiments the app reads. */
object ExperimentRegistry {
    const val clientDynamicResize = "client_dynamic_resize"
    const val nonEnglishAppLangSupportV1 = "non_english_app_lang_support_v1"
}
