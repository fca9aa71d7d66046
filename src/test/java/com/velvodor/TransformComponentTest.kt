/*
 * Checks the sizes the engine's transform component enforces before any native call. A rotation
 * must hold three values, and a transform must total sixteen values across its rows. The native
 * library is never loaded, so a call that passes the checks fails with UnsatisfiedLinkError.
 */
package com.velvodor

import com.velvodor.shutter_android_core.engine.component.TransformComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The engine's transform checks sizes before it reaches the native engine (absent here). */
class TransformComponentTest {

    @Test
    fun wrongSizesAreRefusedAndSixteenValuesReachTheEngine() {
        val component = TransformComponent(7L)
        val error = assertThrows(IllegalArgumentException::class.java) { component.setRotation(floatArrayOf(1f, 2f)) }
        assertEquals("Rotation array size should be = 3 , found 2", error.message)
        assertThrows(IllegalArgumentException::class.java) {
            // Three rows of four total twelve, not sixteen, so the check refuses them.
            component.setTransform(arrayOf(FloatArray(4), FloatArray(4), FloatArray(4)))
        }
        // Only the total is checked: two rows of eight pass and go to the native call, which
        // fails here because the engine's library is not loaded.
        assertThrows(UnsatisfiedLinkError::class.java) { component.setTransform(arrayOf(FloatArray(8), FloatArray(8))) }
    }
}
