package app.notification6

/** Which app a notification payload was built for. */
enum class PlatformSource { MOJ, SHARECHAT, TAKATAK }
