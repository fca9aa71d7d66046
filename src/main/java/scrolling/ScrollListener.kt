package scrolling

/** A screen whose pages are lists that scroll under its header. */
interface ScrollListener
