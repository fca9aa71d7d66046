package app.config.dto

/** The creator-monetization (HTC) config; the code reads no field of it. */
class HtcConfig
