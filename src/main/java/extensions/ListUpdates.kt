/*
 * Replaces one list element in place; index 5 on a three-item list does nothing.
 */
package extensions

/** Replaces the item at [index] with what [transform] makes of it; a null or out-of-range index changes nothing. */
fun <T> MutableList<T>.updateAt(index: Int?, transform: (T) -> T) {
    if (index != null && index in indices) this[index] = transform(this[index])
}
