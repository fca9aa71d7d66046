// Stand-in: Compose's saveable Saver (Compose is not served here): saves a value to a saveable form and restores it.
package androidx.compose.runtime.saveable

interface Saver<Original, Saveable : Any> {
    /**
     * There is no SaverScope receiver, so save cannot check canBeSaved as Compose's Saver can.
     */
    fun save(value: Original): Saveable?

    fun restore(value: Saveable): Original?
}

fun <Original, Saveable> listSaver(
    save: (Original) -> List<Saveable>,
    restore: (List<Saveable>) -> Original?
): Saver<Original, Any> = object : Saver<Original, Any> {
    override fun save(value: Original): Any = save(value)

    @Suppress("UNCHECKED_CAST")
    override fun restore(value: Any): Original? = restore(value as List<Saveable>)
}
