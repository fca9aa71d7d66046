// Stand-in: kotlinx-coroutines' yield under a renamed name; hands on to it.
package app.image

object ImageBinder {
    suspend fun suspendOnce() = kotlinx.coroutines.yield()
}
