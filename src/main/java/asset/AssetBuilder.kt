/*
 * Describes an asset download: its type, destination and outcome. build marks an asset as already
 * present by pointing file at its destination.
 */
package asset

import java.io.File

enum class AssetType { FILTER, ASSET }

/**
 * An asset to fetch from [resourceUrl] into [destinationPath] (a filter's zip is unpacked into its
 * folder), and once fetched its [file] or the [error]; [replaceUrl] points the asset's users at the copy.
 */
data class AssetBuilder(
    val id: String,
    val name: String,
    val resourceUrl: String,
    val destinationPath: String,
    val type: AssetType,
    val replaceUrl: Boolean = false,
    val file: File? = null,
    val error: Throwable? = null,
) {
    val url: String get() = resourceUrl
    /** The folder (by id) and file name the asset is kept under. */
    val folder: String get() = id
    val fileName: String get() = name

    /**
     * build keeps every other field, including any error: with destinationPath /x/y, file becomes
     * File("/x/y").
     */
    companion object {
        /** An asset already at its destination: fetched, nothing to download. */
        fun build(info: AssetBuilder): AssetBuilder = info.copy(file = File(info.destinationPath))
    }
}
