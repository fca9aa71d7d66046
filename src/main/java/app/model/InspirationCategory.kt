package app.model

/** A tab of the camera's inspiration page: its name and its videos. */
data class InspirationCategory(
    val displayName: String,
    val contentVideo: List<ContentVideo> = emptyList(),
)
