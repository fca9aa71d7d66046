package app.commerce.web

/** What the shop screen opens on. */
data class MojShopDataSource(val url: String, val referrer: String?)

/** What the video-commerce web view opens on. */
data class VcWebDataSource(val url: String, val postId: String?)
