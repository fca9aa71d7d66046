// Stand-in: Compose's Dp under a minified name (Compose is not served here).
package j3

data class f_2(val value: Float)
