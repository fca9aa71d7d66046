/*
 * Holds a native material handle and writes named parameters through native setters.
 */
package com.velvodor.shutter_android_core.engine

import androidx.annotation.Keep
import handles.NativeHandleHolder

open class Material(override val nativeHandle: Long = -1L) : NativeHandleHolder {

    companion object {

        @JvmStatic
        fun setIntensity(material: Material, materialHandle: Long, intensity: Float) {
            // The value goes to the materialHandle argument, not to the material's own
            // nativeHandle.
            material.nativeSetFloat(materialHandle, "u_Intensity", intensity)
        }
    }

    @Keep
    private external fun nativeSetFloat(handle: Long, name: String, value: Float)

    @Keep
    private external fun nativeSetInt(handle: Long, name: String, value: Int)

}
