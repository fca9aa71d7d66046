package app.chipgroup

/** A cropped marquee's scroll distance (its text's width plus the gap) and its container's width. */
data class MarqueeLayoutInfo(val textWidth: Int, val containerWidth: Int)
