package app.device2

/** Transformations an image load may apply. */
sealed class ImageTransformation {
    object CircleCrop : ImageTransformation()
}
