/*
 * Wraps one nullable priority, fixed at construction and read only through getPriority.
 */
package cards

/** Where a profile card sits among the others. */
class ProfileCardMeta(private val priority: Int?) {
    fun getPriority(): Int? = priority
}
