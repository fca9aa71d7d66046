package app.camera.params

/** Opening the camera with a picked media [path]; [openGallery] goes back to the gallery when it closes. */
data class CameraNavigateParam(
    val path: String = "",
    val openGallery: Boolean = false,
)
