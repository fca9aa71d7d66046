package app.livetitle

/** A live stream's title and topic. */
data class TitleTopicInfoState(val title: String = "", val topic: String? = null)
