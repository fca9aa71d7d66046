package galtano

/** Whether the creator insights screen is on for the user. */
enum class GaltaNoAnalyticsVariant { CONTROL, ENABLED }
