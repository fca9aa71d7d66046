package app.livestream8

/** A point of a content path, in the view's fractions. */
data class PathPoint(val x: Float, val y: Float)
