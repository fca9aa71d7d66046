package sharechat.library.cvo.experiments

/** The data saver experiment's settings: whether it is on, and on which network types. */
data class DataSaverConfig(val enabled: Boolean = false, val networkTypes: List<String> = emptyList())
