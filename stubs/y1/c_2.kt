// Stand-in: Compose UI's Offset functions under a minified name (Compose is not served here): an
// offset is two floats packed in a long (x high, y low); e x, f y, h minus, i plus.
package y1

object c_2 {
    @JvmStatic
    fun a(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun e(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    @JvmStatic
    fun f(offset: Long): Float = Float.fromBits(offset.toInt())

    @JvmStatic
    fun h(first: Long, second: Long): Long = a(e(first) - e(second), f(first) - f(second))

    @JvmStatic
    fun i(first: Long, second: Long): Long = a(e(first) + e(second), f(first) + f(second))
}
