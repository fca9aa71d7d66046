package experiment

/** Whether a feature is on for the user. */
enum class FeatureState { ENABLED, DISABLED }
