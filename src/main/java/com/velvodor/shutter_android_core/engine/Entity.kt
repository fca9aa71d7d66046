/*
 * Wraps a native entity handle and reaches its components through native calls, which report
 * absence as -1 or as an empty tag. Each getter builds a new wrapper on every call, and add or
 * remove pass the component's own native handle.
 */
package com.velvodor.shutter_android_core.engine

import androidx.annotation.Keep
import com.velvodor.shutter_android_core.engine.component.SpriteComponent
import com.velvodor.shutter_android_core.engine.component.TransformComponent
import handles.Component
import handles.NativeHandleHolder

/**
 * entityHandle defaults to -1, the same value the native lookups use to mean absence.
 */
open class Entity(private val engineHandle: Long, private val entityHandle: Long = -1L) :
    NativeHandleHolder {

    override val nativeHandle: Long
        get() = entityHandle

    fun getTransformComponent(): TransformComponent? {
        val componentHandle = nativeGetTransformComponent(entityHandle)
        // A -1 handle means there is no transform component, so null is returned rather than a
        // wrapper.
        return if (componentHandle != -1L) TransformComponent(componentHandle) else null
    }

    fun getSpriteComponent(): SpriteComponent? {
        val componentHandle = nativeGetSpriteComponent(entityHandle)
        return if (componentHandle != -1L) SpriteComponent(engineHandle, componentHandle) else null
    }

    fun getTag(): String? {
        val tag = nativeGetTagComponent(entityHandle)
        // Both an empty string and a null from native code come out as null.
        return if (tag != "") tag else null
    }

    fun addComponent(component: Component) {
        nativeAddComponent(entityHandle, component.nativeHandle)
    }

    fun removeComponent(component: Component) {
        nativeRemoveComponent(entityHandle, component.nativeHandle)
    }

    @Keep
    private external fun nativeGetTransformComponent(entityHandle: Long): Long

    @Keep
    private external fun nativeGetSpriteComponent(entityHandle: Long): Long

    @Keep
    private external fun nativeGetTagComponent(entityHandle: Long): String?

    @Keep
    private external fun nativeAddComponent(entityHandle: Long, componentHandle: Long)

    @Keep
    private external fun nativeRemoveComponent(entityHandle: Long, componentHandle: Long)

}
