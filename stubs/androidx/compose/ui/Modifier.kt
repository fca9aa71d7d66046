// Stand-in: Compose's Modifier (Compose is not served): the chain of named elements, which nothing draws.
package androidx.compose.ui

interface Modifier {
    val elements: List<Element>

    fun then(element: Element): Modifier {
        val all = elements + element
        return object : Modifier {
            override val elements = all
        }
    }

    /**
     * Element is a named class here, whereas Compose's Modifier.Element is an interface.
     */
    open class Element(@JvmField val name: String)

    companion object : Modifier {
        override val elements: List<Element> = emptyList()
    }
}
