// Stand-in: Coil's image size (Coil is not served here): a width and a height, each a pixel count or undefined.
package coil.size

data class Size(val width: Dimension, val height: Dimension)

sealed class Dimension {
    data class Pixels(val px: Int) : Dimension()

    object Undefined : Dimension()
}
