/*
 * Stores each post's on/off settings in memory, in one map owned by this singleton.
 * toggleVideoPrivacy is updatePostLocal with the key private.
 */
package repository

import app.feed2.FeedPostItem
import app.model.Referrer
import javax.inject.Inject
import javax.inject.Singleton

/** The posts' repository, as the upload service holds it; keeps the settings the user changes on posts. */
@Singleton
class PostRepository @Inject constructor() {
    /** Per post id, its settings (download, duet, comments, private) and whether each is on. */
    val postSettings = mutableMapOf<String, MutableMap<String, Boolean>>()

    /** Sets the setting [key] of [post] to [enable]; false for a post without an id. */
    suspend fun updatePostLocal(key: String, post: FeedPostItem, enable: Boolean, referrer: String, referrerObj: Referrer): Boolean {
        val postId = post.postId ?: return false
        // getOrPut creates a post's inner map on its first setting, and a repeat call overwrites
        // the old value. Locking the outer map stops concurrent calls from losing writes. Example:
        // setting duet true on post p1 leaves p1 mapped to duet true.
        synchronized(postSettings) { postSettings.getOrPut(postId) { mutableMapOf() }[key] = enable }
        return true
    }

    suspend fun toggleVideoPrivacy(post: FeedPostItem, enable: Boolean, referrer: String, referrerObj: Referrer): Boolean =
        updatePostLocal("private", post, enable, referrer, referrerObj)
}
