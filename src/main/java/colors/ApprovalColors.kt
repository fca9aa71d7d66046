package colors

/** Colours of the campaign screens (ARGB). */
object ApprovalColors {
    /** The dim behind a sheet: black at 60%. */
    @JvmField
    val scrimColor: Long = 0x99000000L
}
