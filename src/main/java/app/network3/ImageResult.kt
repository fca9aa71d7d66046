/*
 * Wraps a bitmap load's outcome: either the decoded bitmap or the cause of failure.
 */
package app.network3

import android.graphics.Bitmap

/** A loaded image, or why it could not be loaded. */
sealed class ImageResult {
    data class Success(val bitmap: Bitmap) : ImageResult()
    data class Error(val throwable: Throwable?) : ImageResult()
}
