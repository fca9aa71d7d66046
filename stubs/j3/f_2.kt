// Stand-in: Compose's Dp under a minified name (Compose is not served here); c is its companion (a_2).
package j3

data class f_2(val value: Float) {
    class a_2

    companion object {
        @JvmField
        val c = a_2()
    }
}
