package `in`.calvirio.camera.snap.model

import app.model.InspirationCategory

/** The inspiration page: each tab's loaded category, the selected tab and post, and the scroll. */
data class InspirationState(
    val page: Map<Int, Page> = emptyMap(),
    val position: Int = 0,
    val tabIndex: Int = 0,
    val selectedTabIndex: Int = 0,
    val lastSelectedPostId: String = "",
) {
    /** One tab's content; null data while it is not loaded. */
    data class Page(val data: InspirationCategory?)
}
