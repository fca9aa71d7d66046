package text.patterns

/** Patterns of what a profile's text fields take. */
object TextPatterns {
    /** A line break: a name stays on one line. */
    @JvmField
    val newLinePattern = Regex("[\\r\\n]")

    /** Any character a handle can't hold (it takes letters, digits, dots and underscores). */
    @JvmField
    val handlePattern = Regex("[^A-Za-z0-9._]")
}
