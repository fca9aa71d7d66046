/*
 * Sets SizeLadder.enabled to false only when the client dynamic-resize experiment returns
 * "variant-2", and to true for any other value.
 */
package app.deeplink

import app.experiments.ExperimentRegistry
import coil.interceptors.SizeLadder

class DynamicResizeExperimentCheck(
    private val owner: DynamicImageResizeUtil
) {
    suspend fun checkForDynamicResize() {
        SizeLadder.enabled = owner.experimentationManager.get().getExperiment(ExperimentRegistry.clientDynamicResize, false) != "variant-2"
    }
}
