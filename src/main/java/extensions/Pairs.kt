package extensions

/** The value paired with [other], or null when either is null. */
fun <A, B> A?.asPairNullable(other: B?): Pair<A, B>? = if (this != null && other != null) Pair(this, other) else null
