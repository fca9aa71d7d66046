package app.post.repository

/** The post a video command should land on first. */
data class FirstPostMeta(val postId: String?)
