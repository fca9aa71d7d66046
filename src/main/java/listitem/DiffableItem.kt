/*
 * A single comparison; implementers decide what makes two rows the same item.
 */
package listitem

/** A list row that knows whether another row shows the same item. */
interface DiffableItem {
    fun isSameItem(other: DiffableItem): Boolean
}
