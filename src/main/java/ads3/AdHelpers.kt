/*
 * Hashes a string to lower-case hex SHA-256, after encoding the text as UTF-8; the result is
 * always 64 characters long.
 */
package ads3

import java.security.MessageDigest

object AdHelpers {
    /** The lower-case hex SHA-256 of [value], so a phone number goes to the ad server only hashed. */
    fun sha256Hex(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
}
