/*
 * Delegates the resize check to a DynamicResizeExperimentCheck built fresh on each call around
 * this object and its lazily resolved experiment manager.
 */
package app.deeplink

import dagger.Lazy
import experimentation.ExperimentationManager
import javax.inject.Inject
import javax.inject.Singleton

/** Turns dynamic image resizing on or off from its experiment. */
@Singleton
class DynamicImageResizeUtil @Inject constructor(val experimentationManager: Lazy<ExperimentationManager>) {
    suspend fun checkForDynamicResize() = DynamicResizeExperimentCheck(this).checkForDynamicResize()
}
