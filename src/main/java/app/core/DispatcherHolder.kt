/*
 * Holds one DispatcherProvider, made when the object first loads, and hands that same instance to
 * every caller.
 */
package app.core

import dispatchers.DispatcherProvider

/** The dispatchers that code without injection (the editor's collectors) runs on. */
object DispatcherHolder {
    private val provider: DispatcherProvider = DispatcherProvider()

    @JvmStatic
    fun getProvider(): DispatcherProvider = provider
}
