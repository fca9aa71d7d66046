package livestream.config

/** Constants of the live-stream screens. */
object AppConstants {
    /** The screen mode a live feed view event starts from. */
    @JvmField
    val defaultScreenMode: String = "portrait"
}
