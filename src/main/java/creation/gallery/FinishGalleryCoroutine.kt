/*
 * Opens the camera with openGallery set and the gallery's path, then finishes the gallery
 * activity.
 */
package creation.gallery

import `in`.calvirio.sharechat.creation.gallery.GalleryActivity
import app.camera.params.CameraNavigateParam

suspend fun finishGalleryCoroutine(activity: GalleryActivity) {
    // A null path is sent as an empty string.
    val navParams = CameraNavigateParam(path = activity.galleryIntentData.path.orEmpty(), openGallery = true)
    activity.getCameraNavigator().openCamera(activity, navParams)
    activity.finish()
}
