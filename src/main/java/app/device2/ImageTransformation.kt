/*
 * Closed set of image transformations: a circle crop singleton, or four per-corner radii in pixels
 * that compare by value.
 */
package app.device2

/** Transformations an image load may apply. */
sealed class ImageTransformation {
    object CircleCrop : ImageTransformation()

    /** Rounds each corner by its radius in pixels. */
    data class CornerRadii(val topLeft: Float, val topRight: Float, val bottomLeft: Float, val bottomRight: Float) : ImageTransformation()
}
