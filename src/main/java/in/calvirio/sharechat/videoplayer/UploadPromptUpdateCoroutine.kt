/*
 * Finds the upload prompt post in the adapter's list and either refreshes its gallery items or
 * removes it from the list.
 */
package `in`.calvirio.sharechat.videoplayer

import app.feed2.PostPayloadType
import uploadprompt.UploadPromptPostItem
import sharechat.library.cvo.PostType

fun VideoPlayerFragment.updateUploadPromptPost(removeOnly: Boolean, gcsPath: String?, galleryItems: List<String>) {
    val index = mAdapter.postModelList.indexOfFirst { it.post?.postType == PostType.FEED_UPLOAD_PROMPT }
    val updatedPost = mAdapter.getPostModel(index)
    if (updatedPost is UploadPromptPostItem) {
        // The gallery update needs removeOnly false, a non-null path and at least one item; any
        // other input removes the prompt.
        if (removeOnly.not() && gcsPath != null && galleryItems.isNotEmpty()) {
            updatedPost.promptData?.galleryData?.galleryItems = galleryItems
            mAdapter.updatePostPayload(updatedPost, PostPayloadType.PAYLOAD_UPLOAD_PROMPT_GALLERY_POST_UPDATED)
        } else if (index != -1) {
            // Removing from the list before notifyItemRemoved keeps the adapter's item count in
            // step with the notification.
            mAdapter.postModelList.removeAt(index)
            mAdapter.notifyItemRemoved(index)
        }
    }
}
