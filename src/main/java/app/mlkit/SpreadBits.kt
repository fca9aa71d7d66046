@file:JvmName("ChangedBits")
@file:JvmMultifileClass

package app.mlkit

/**
 * For every 3-bit group, the middle bit becomes the OR and the high bit the AND of the two upper
 * bits of the group; all other bits are kept.
 */
fun spreadBits(inBits: Int): Int {
    // For example, a group holding 0b100 becomes 0b010, and 0b110 stays 0b110. Bit 31 lies outside
    // any full group and is kept as is.
    val middleBits = inBits and 0x12492492
    val highBits = inBits and 0x24924924
    return (inBits and 0xc9249249.toInt()) or ((highBits shr 1) or middleBits) or ((middleBits shl 1) and highBits)
}
