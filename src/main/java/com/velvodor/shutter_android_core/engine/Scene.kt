/*
 * Wraps a native scene handle and hands out Entity wrappers that share the same engine handle;
 * lookups turn a native -1 into null.
 */
package com.velvodor.shutter_android_core.engine

import androidx.annotation.Keep
import handles.NativeHandleHolder

@Keep
class Scene(private val engineHandle: Long, private val sceneHandle: Long = -1L) :
    NativeHandleHolder {

    override val nativeHandle: Long
        get() = sceneHandle

    /**
     * Asks native code for the entity at the point x, y; -1 means nothing was found there.
     */
    fun getCurrentEntity(x: Float, y: Float): Entity? {
        val entityHandle = nativeGetCurrentEntity(sceneHandle, x, y)
        return if (entityHandle != -1L) Entity(engineHandle, entityHandle) else null
    }

    /**
     * Finds an entity by its tag string rather than by position.
     */
    fun getLayer(tag: String): Entity? {
        val entityHandle = nativeGetEntity(sceneHandle, tag)
        return if (entityHandle != -1L) Entity(engineHandle, entityHandle) else null
    }

    fun createEntity(tag: String): Entity {
        // Unlike the lookups, the created handle is wrapped without a -1 check.
        return Entity(engineHandle, nativeCreateEntity(sceneHandle, tag))
    }

    fun removeEntity(entity: Entity) {
        nativeRemoveEntity(sceneHandle, entity.nativeHandle)
    }

    @Keep
    private external fun nativeCreateEntity(sceneHandle: Long, tag: String): Long

    @Keep
    private external fun nativeRemoveEntity(sceneHandle: Long, entityHandle: Long)

    @Keep
    private external fun nativeGetCurrentEntity(sceneHandle: Long, x: Float, y: Float): Long

    @Keep
    private external fun nativeGetEntity(sceneHandle: Long, tag: String): Long
}
