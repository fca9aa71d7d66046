/*
 * Wraps a native sprite component handle together with the engine handle, which updateTexture
 * forwards along with the layer id, path and destination code.
 */
package com.velvodor.shutter_android_core.engine.component

import androidx.annotation.Keep
import handles.NativeHandleHolder

@Keep
class SpriteComponent(
    private val engineHandle: Long,
    private val componentHandle: Long
) : NativeHandleHolder {
    var external = false
    override val nativeHandle: Long
        get() = componentHandle

    fun updateTexture(layerId: String, path: String, assetDestination: Int)  {
        // layerId is passed into the native parameter named assetType.
        nativeUpdateTexture(engineHandle, componentHandle, layerId, path, assetDestination)
    }

    @Keep
    private external fun nativeUpdateTexture(
        engineHandle: Long,
        componentHandle: Long,
        assetType: String,
        filePath: String,
        assetDestination: Int
    )
}
