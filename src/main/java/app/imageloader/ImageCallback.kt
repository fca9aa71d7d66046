/*
 * Callbacks for each stage of loading an image into a view.
 */
package app.imageloader

import android.graphics.drawable.Drawable

/** Told how loading an image into a view went. */
interface ImageCallback {
    fun onSuccess(result: Drawable)
    fun setLoading(isLoading: Boolean)
    fun onError(error: Throwable)
    fun onCancel()
}
