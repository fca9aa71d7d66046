/*
 * A single object holding one compile-time integer constant, zero.
 */
package viewmodel.base

object ConstantsHolder {
    /** What a branch that does nothing gives. */
    const val DEFAULT_VALUE = 0
}
