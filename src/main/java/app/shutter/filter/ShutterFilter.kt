/*
 * Plain data carried between filter loading and the camera. Both classes are immutable except an
 * asset's url, which is swapped in place, so a copy made before the swap keeps the old value.
 */
package app.shutter.filter

/** A camera filter ready to apply: its id, name and unpacked folder, and the AI model it names (if any). */
data class ShutterFilterData(val id: String, val name: String, val path: String, val filterMatPath: String? = null) {
    companion object {
        /** No filter. */
        val NONE = ShutterFilterData("", "", "")
    }
}

/** An asset an AI filter needs: where it comes from ([url], the local copy once fetched) and goes. */
data class ShutterFilterAssetsData(
    val id: String,
    val name: String,
    var url: String,
    val destinationPath: String,
    val toDownloadAsset: Boolean,
)
