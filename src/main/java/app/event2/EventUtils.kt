package app.event2

/** Appends [value] and [close] and returns the text, as a data class's toString ends. */
fun appendAndClose(builder: StringBuilder, value: Any?, close: Char): String =
    builder.append(value).append(close).toString()
