/*
 * Reads and writes an entity's rotation, scale, translation and 4x4 matrix through native calls on
 * one component handle. Getters fetch fresh arrays from native code each time; setters check that
 * vectors hold 3 values and matrices 16 before passing them on, and throw IllegalArgumentException
 * otherwise.
 */
package com.velvodor.shutter_android_core.engine.component

import android.graphics.PointF
import androidx.annotation.Keep
import handles.NativeHandleHolder

@Keep
class TransformComponent(private val componentHandle: Long) : NativeHandleHolder {

    override val nativeHandle: Long
        get() = componentHandle

    /**
     * Each read calls native code again, so keep the result if it is needed more than once.
     */
    val rotation: FloatArray
        get() = nativeGetRotation(componentHandle)

    val scale: FloatArray
        get() = nativeGetScale(componentHandle)

    val translation: FloatArray
        get() = nativeGetTranslation(componentHandle)

    val transform: Array<FloatArray>?
        get() {
            // A null from native code gives a null matrix instead of an empty one.
            val transformVectorFromNative = nativeGetTransform(componentHandle) ?: return null
            val transform = arrayOf(FloatArray(4), FloatArray(4), FloatArray(4), FloatArray(4))
            // The native side hands the 4x4 matrix over flattened, row by row
            var index = 0
            for (i in 0..3) {
                for (j in 0..3) {
                    // index walks 0..15, so for example index 6 lands in transform[1][2].
                    transform[i][j] = transformVectorFromNative[index++]
                }
            }
            return transform
        }

    fun setRotation(rot: FloatArray) {
        if (rot.size != 3) {
            throw IllegalArgumentException("Rotation array size should be = 3 , found " + rot.size)
        }
        nativeSetRotation(componentHandle, rot)
    }

    fun setRotation(rotation: Float) {
        // Rotates about the third axis only and sets the other two to zero.
        setRotation(floatArrayOf(0f, 0f, rotation))
    }

    /**
     * Adds the x and y offset to the current values and keeps the third; a null current counts as
     * 0, 0, 0, and [10, 20, 5] plus (3, -2) gives [13, 18, 5].
     */
    fun updateTranslation(translation: PointF, currentTranslation: FloatArray?) {
        setTranslation(
            floatArrayOf(
                (currentTranslation?.get(0) ?: 0f) + translation.x,
                (currentTranslation?.get(1) ?: 0f) + translation.y,
                currentTranslation?.get(2) ?: 0f
            )
        )
    }

    fun setTranslation(tr: FloatArray) {
        if (tr.size != 3) {
            throw IllegalArgumentException("Translation array size should be = 3 , found " + tr.size)
        }
        nativeSetTranslation(componentHandle, tr)
    }

    fun setScale(scale: FloatArray) {
        if (scale.size != 3) {
            throw IllegalArgumentException("Scale array size should be = 3 , found " + scale.size)
        }
        nativeSetScale(componentHandle, scale)
    }

    fun setScale(scale: Float) {
        // Scales the first two axes evenly and fixes the third at 1.
        setScale(floatArrayOf(scale, scale, 1f))
    }


    fun setTransform(transform: Array<FloatArray>) {
        val transformVector: MutableList<Float> = ArrayList()
        for (row in transform) {
            transformVector.addAll(row.toList())
        }

        val floatArray = transformVector.toFloatArray()

        // Size is checked after flattening, so uneven rows pass when they total 16, for example
        // two rows of 8.
        if (floatArray.size != 16) {
            throw IllegalArgumentException("transform size should be : 16 (4x4)")
        }

        nativeSetTransform(componentHandle, floatArray)
    }

    companion object {
        const val TRANSLATION_SENSITIVITY_FACTOR = 1080
        const val ROTATION_SENSITIVITY_FACTOR = 57.3f
    }

    @Keep
    private external fun nativeGetRotation(transformComponentHandle: Long): FloatArray

    @Keep
    private external fun nativeGetTransform(transformComponentHandle: Long): FloatArray?

    @Keep
    private external fun nativeGetScale(transformComponentHandle: Long): FloatArray

    @Keep
    private external fun nativeGetTranslation(transformComponentHandle: Long): FloatArray

    @Keep
    private external fun nativeSetTransform(componentHandle: Long, transform: FloatArray)

    @Keep
    private external fun nativeSetRotation(componentHandle: Long, rotation: FloatArray)

    @Keep
    private external fun nativeSetScale(componentHandle: Long, scale: FloatArray)

    @Keep
    private external fun nativeSetTranslation(componentHandle: Long, translation: FloatArray)

}
