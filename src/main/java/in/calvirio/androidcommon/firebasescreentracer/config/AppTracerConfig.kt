package `in`.calvirio.androidcommon.firebasescreentracer.config

/** Whether performance traces are recorded. */
data class AppTracerConfig(val enabled: Boolean)
