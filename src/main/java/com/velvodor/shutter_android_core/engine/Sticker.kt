/*
 * Adds front and back reordering to Entity. Each reorder is launched as a coroutine in
 * ScopeProvider's scope, so the method returns without waiting for the native call to run.
 */
package com.velvodor.shutter_android_core.engine

import androidx.annotation.Keep
import kotlinx.coroutines.launch
import scopes.ScopeProvider

@Keep
class Sticker(private val engineHandle: Long, private val entityHandle: Long = -1L) :
    Entity(engineHandle, entityHandle) {

    fun bringToFront() {
        ScopeProvider.scope().launch {
            nativeBringToFront(entityHandle)
        }
    }

    fun bringToBack() {
        ScopeProvider.scope().launch {
            nativeBringToBack(entityHandle)
        }
    }


    @Keep
    private external fun nativeBringToFront(entityHandle: Long)

    @Keep
    private external fun nativeBringToBack(entityHandle: Long)
}
