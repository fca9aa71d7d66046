package app.experiments

/** Keys of the experiments the app reads. */
object ExperimentRegistry {
    const val clientDynamicResize = "client_dynamic_resize"
}
