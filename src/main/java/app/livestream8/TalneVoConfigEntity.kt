/*
 * Fields are @JvmField, so Java reads them directly; achieved starts at zero and assets is null
 * when absent.
 */
package app.livestream8

/** A creator's live goal: [target] gifts of [giftId], [achieved] so far, and the art its overlay shows. */
data class TalneVoConfigEntity(
    @JvmField val goalId: String,
    @JvmField val giftId: String,
    @JvmField val giftThumb: String?,
    @JvmField val target: Long,
    @JvmField val achieved: Long = 0L,
    @JvmField val assets: Assets? = null,
) {
    data class Assets(@JvmField val backgroundUrl: String?)
}
