package app.profile.settings

/** The language picker's state: the app's languages (codes) and the index of the one picked. */
data class LanguageChangeState @JvmOverloads constructor(
    val selectedIndex: Int,
    val languages: List<String> = emptyList(),
)
