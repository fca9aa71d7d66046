/*
 * Helpers for the live camera's downloads. One loads the AI camera's asset delegate by reflection.
 * The others turn a filter's asset data or a creation-tools filter into an AssetBuilder.
 */
package moj.feature.live_stream_presentation.utils2

import app.shutter.filter.ShutterFilterAssetsData
import asset.AssetBuilder
import asset.AssetType
import creationtools.CreationToolsFilterModel
import moj.camera.common.AIAssetDelegate

/** The AI camera module, when it is installed (it is looked up by name); null without it. */
fun getAICommunicationInstance(): AIAssetDelegate? =
    runCatching { Class.forName("moj.camera.shutter_camera.AIShutterAssets").getDeclaredConstructor().newInstance() as? AIAssetDelegate }.getOrNull()

/**
 * Asset data carries its own destination and is built as an ASSET with replaceUrl set. A
 * creation-tools filter takes its destination from the caller and is built as a FILTER.
 */
fun ShutterFilterAssetsData.toAssetDownloadInfo(): AssetBuilder =
    AssetBuilder(id, name, url, destinationPath, AssetType.ASSET, replaceUrl = true)

fun CreationToolsFilterModel.toDownloadInfo(destinationPath: String): AssetBuilder =
    AssetBuilder(id, name, resourceUrl, destinationPath, AssetType.FILTER)
