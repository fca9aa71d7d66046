package app.livestream8

/** Whether a live-stream setting (comments, gift box, join requests, co-host gifting) is on. */
enum class LiveStreamToggle { ENABLED, DISABLED }
