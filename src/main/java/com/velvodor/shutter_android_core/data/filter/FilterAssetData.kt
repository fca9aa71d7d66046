/*
 * Serializable record of a filter asset's name, url, download flag and destination path; only url
 * can be reassigned.
 */
package com.velvodor.shutter_android_core.data.filter

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FilterAssetData(
    @Keep
    val name: String,
    @Keep
    var url: String,
    @Keep
    val toDownloadAsset: Boolean,
    @Keep
    val destinationPath: String
) : Serializable
