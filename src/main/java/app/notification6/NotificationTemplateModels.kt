/*
 * Model types for server-sent notifications: frame-shape and border-theme enums parsed by name
 * ignoring case, layout and result enums, and the mutable NotificationData the templates bind
 * from.
 */
package app.notification6

import android.graphics.Color

/** The frame of a notification's images. */
enum class FrameShape {
    SQUARE, ROUNDED, CIRCLE;

    companion object {
        /**
         * Unknown names give null, e.g. "circle" and "CIRCLE" both give CIRCLE.
         */
        fun fromName(name: String): FrameShape? = values().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}

/** The colour a notification's image border is drawn in. */
enum class Theme(val color: Int) {
    RED(Color.rgb(0xE5, 0x39, 0x35)), YELLOW(Color.rgb(0xFF, 0xC8, 0x3D)), BLUE(Color.rgb(0x1E, 0x88, 0xE5)), WHITE(Color.WHITE);

    companion object {
        /**
         * The same case-insensitive lookup as FrameShape, returning null for an unknown theme.
         */
        fun fromName(name: String): Theme? = values().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}

/**
 * The name is written into tap intents and hashed into their request codes, so renaming a value
 * changes both.
 */
enum class LayoutType { COLLAPSED, EXPANDED }

enum class ResultStatus { SUCCESS, FAILURE }

/** One item a notification shows: its image, its label, and the action a tap on it opens. */
data class NotifEntity(val imageUrl: String?, val label: String?, val actionData: Any? = null)

/** How the expanded notification frames its images. */
data class ExpandedMetaData(var frame: String? = null, var borderColor: String? = null)

/** A notification as the server sends it: what it says, what it shows, and what a tap opens. */
class NotificationData(
    var source: PlatformSource? = null,
    var title: String? = null,
    var message: String? = null,
    var bgImage: String? = null,
    var entities: List<NotifEntity>? = null,
    var expandedMetaData: ExpandedMetaData? = null,
    var timestamp: Long = 0,
    var type: String? = null,
    var url: String? = null,
)
