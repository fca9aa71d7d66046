/*
 * Declares how a model name's camera asset entries are listed under a given files directory; the
 * returned list may be null.
 */
package moj.camera.common

import android.content.Context
import app.shutter.filter.ShutterFilterAssetsData
import java.io.File

/** The AI camera module's assets for a filter's model; the module is loaded by name when installed. */
interface AIAssetDelegate {
    fun getAiAssets(context: Context, filesDir: File, matName: String?): List<ShutterFilterAssetsData>?
}
