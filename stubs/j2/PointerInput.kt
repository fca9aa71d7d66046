// Stand-ins: Compose UI's pointer input change under minified names (Compose is not served here):
// b0_2's b is its time, c its position, g the previous position, k the historical changes (a
// time, b position), d whether it is pressed and h whether it was; n_2.b is changedToDownIgnoreConsumed.
package j2

class b0_2(
    @JvmField val b: Long,
    @JvmField val c: Long,
    @JvmField val d: Boolean,
    @JvmField val g: Long,
    @JvmField val h: Boolean,
    @JvmField val k: List<Historical>? = null,
) {
    class Historical(@JvmField val a: Long, @JvmField val b: Long)
}

object n_2 {
    @JvmStatic
    fun b(change: b0_2): Boolean = !change.h && change.d
}
