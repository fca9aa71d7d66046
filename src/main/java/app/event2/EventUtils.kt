package app.event2

/** Appends [value] and [close] and returns the text, as a data class's toString ends. */
fun appendAndClose(builder: StringBuilder, value: Any?, close: Char): String =
    builder.append(value).append(close).toString()

/** Appends a float [value] and [close] and returns the text, as a data class's toString ends. */
fun appendFloatChar(builder: StringBuilder, value: Float, close: Char): String =
    builder.append(value).append(close).toString()

/** Appends a nullable int [value] and [close] and returns the text, as a data class's toString ends. */
fun appendIntegerChar(builder: StringBuilder, value: Int?, close: Char): String =
    builder.append(value).append(close).toString()
