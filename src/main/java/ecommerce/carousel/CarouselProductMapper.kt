/*
 * Builds a typed pair only when both values are present, and returns null otherwise.
 */
package ecommerce.carousel

/** Pairs an observed value with its threshold. */
object CarouselProductMapper {
    class Answer<A, C>(@JvmField val a: A, @JvmField val c: C)

    /** The pair, or null when either side is missing. */
    fun <A : Any, C : Any> pairOrNull(a: A?, c: C?): Answer<A, C>? =
        if (a != null && c != null) Answer(a, c) else null
}
