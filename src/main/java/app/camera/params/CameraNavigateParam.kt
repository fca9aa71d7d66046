/*
 * Holds the arguments for opening the camera. There are four ways to build it: the primary
 * constructor with named defaults, or one of three secondary constructors for a resumed draft, a
 * tag or challenge feed, or a profile. Each secondary constructor leaves the fields it doesn't
 * take at their defaults. So path is empty and openGallery is false unless set, and the feed and
 * profile forms carry no draft id or recorded time.
 */
package app.camera.params

import android.net.Uri
import app.media.model.AudioCategoriesModel
import sharechat.library.cvo.SnapLens

/** Opening the camera with a picked media [path]; [openGallery] goes back to the gallery when it closes. */
data class CameraNavigateParam(
    val path: String = "",
    val openGallery: Boolean = false,
    /** Resuming a camera draft: where it was opened from, its id, audio, post id, time recorded (ms) and ratio (JSON). */
    val referrer: String? = null,
    val draftId: Long? = null,
    val audioCategory: AudioCategoriesModel? = null,
    val prePostId: String? = null,
    val draftVideoTime: Long? = null,
    val ratioObjStr: String? = null,
    /** The lens to start with, the tag (name and id) to post under, and whether it records a story. */
    val snapLens: SnapLens? = null,
    val tagName: String? = null,
    val tagId: String? = null,
    val openInStoryMode: Boolean = false,
    /** A campaign's clip, whose audio the camera records with. */
    val clipId: String? = null,
) {
    constructor(
        referrerString: String, draftId: Long, audioCategory: AudioCategoriesModel?, prePostId: String?, path: Uri,
        draftVideoTime: Long, ratioObjStr: String?,
    ) : this(
        path = path.path.orEmpty(), referrer = referrerString, draftId = draftId, audioCategory = audioCategory,
        prePostId = prePostId, draftVideoTime = draftVideoTime, ratioObjStr = ratioObjStr,
    )

    /** From a tag or challenge feed. */
    constructor(referrer: String, tagName: String?, snapLens: SnapLens?, audioCategoriesModel: AudioCategoriesModel?, tagId: String?) :
        this(referrer = referrer, tagName = tagName, snapLens = snapLens, audioCategory = audioCategoriesModel, tagId = tagId, openGallery = false)

    /** From a profile. */
    constructor(from: String, openInStoryMode: Boolean, initialSnapLens: SnapLens?, audioCategoryModel: AudioCategoriesModel?) :
        this(referrer = from, openInStoryMode = openInStoryMode, snapLens = initialSnapLens, audioCategory = audioCategoryModel, path = "")
}
