/*
 * A feed item that wraps a possibly null post, with mutable prompt data whose gallery items are a
 * list of strings.
 */
package uploadprompt

import app.feed2.FeedPostItem
import sharechat.library.cvo.PostEntity

/** The feed's prompt to upload, offering videos from the gallery. */
class UploadPromptPostItem(post: PostEntity?, var promptData: PromptData? = null) : FeedPostItem(post) {
    data class PromptData(var galleryData: GalleryData?)
    data class GalleryData(var galleryItems: List<String>)
}
