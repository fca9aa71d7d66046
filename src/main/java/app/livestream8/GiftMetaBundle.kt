/*
 * Nests an optional gift meta and an optional entity; either level may be null.
 */
package app.livestream8

/** The gift a co-host request is sent with, if the stream asks for one. */
data class GiftMetaBundle(@JvmField val giftMeta: GiftMeta?) {
    data class GiftMeta(@JvmField val entity: Entity?) {
        data class Entity(val giftId: String, val price: Int)
    }
}
