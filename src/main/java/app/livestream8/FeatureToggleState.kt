package app.livestream8

/** Whether a feature (audio or video of a connection) is switched on. */
enum class FeatureToggleState { ENABLED, DISABLED }
