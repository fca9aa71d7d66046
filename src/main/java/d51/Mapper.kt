/*
 * Declares a single-method converter that a lambda can implement directly.
 */
package d51

/** Turns a source's answer into what the chat shows. */
fun interface Mapper<in I, out O> {
    fun map(input: I): O
}
